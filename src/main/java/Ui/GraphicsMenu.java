/*
 * Offers five checkable menu items that decide which parts of the static target curve panel get
 * drawn. The items and the language are static so that CurveWindow.ChangeLanguage can relabel them
 * without holding a menu instance. Each toggle copies the item's new state into the matching draw
 * flag on the target and repaints it.
 */
package Ui;

import java.awt.Graphics;
import java.awt.Menu;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This class administrate the graphics menu.
 */
class GraphicsMenu extends Menu implements ItemListener{
    /**
     * Curvegeneration.init assigns this after the menu is built, and itemStateChanged needs it to
     * be non-null.
     */
    public static CurvePanel target;
    public static Menu_Checkbox_Delegate cb_knotchoice;
    public static Menu_Checkbox_Delegate cb_polychoice;
    public static Menu_Checkbox_Delegate cb_curvechoice;
    public static Menu_Checkbox_Delegate cb_curvesegments;
    public static Menu_Checkbox_Delegate cb_movingcurvechoice;
    public static Languages language;

    public GraphicsMenu(){
        super("Graphics",true);
        language= CurveWindow.the_language;
        add(cb_knotchoice= 
            new Menu_Checkbox_Delegate(language.knotchoice_label,true,this));
        add(cb_polychoice= 
            new Menu_Checkbox_Delegate(language.polychoice_label,true,this));
        add(cb_curvechoice= 
            new Menu_Checkbox_Delegate(language.curvechoice_label,true,this));
        // Curve segments start unchecked, while the other four items start checked.
        add(cb_curvesegments= 
            new Menu_Checkbox_Delegate(language.curvesegments_label,false,this));
        add(cb_movingcurvechoice=
            new Menu_Checkbox_Delegate(language.movingcurvechoice_label,true,this));
    }

    /**
     *  Administrate to check or uncheck a selected item.
     */
    public void itemStateChanged(ItemEvent ie){
        // The cast assumes every event comes from a Menu_Checkbox_Delegate; any other source would
        // throw ClassCastException.
        Menu_Checkbox_Delegate delegate= (Menu_Checkbox_Delegate)(ie.getItemSelectable());

        if (delegate==cb_knotchoice)
            target.draw_ControlPoints= delegate.getState();
        else if (delegate==cb_polychoice)
            target.draw_Polygone= delegate.getState();
        else if (delegate==cb_curvechoice)
            target.draw_Curves= delegate.getState();
        else if (delegate==cb_curvesegments)
            target.draw_CurveSegments= delegate.getState();
        else if (delegate==cb_movingcurvechoice)
            target.draw_movingCurves= delegate.getState();
        // The panel is repainted after any toggle, even if no branch matched.
        target.repaint();
    }
        
    public void paint(Graphics g){}
}
