/*
 * Shows one radio-style checkbox for each generation method in the target panel's gen_methods
 * list, followed by a degree scrollbar. The checkboxes are the ones each Generationmethod owns, so
 * they are shared with that list. A click is matched back to its position in the list by
 * reference, and that position goes to CurvePanel.setCurveType. When the global language flag is
 * set, paint renames the methods from the current language and copies the new names onto the
 * labels.
 */
package Ui;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

class CurveMethods extends Panel implements ItemListener{
    CurvePanel target;
    DegreeScrollbarPanel scrollb;
    /**
     * Entries are added in the same order as target.gen_methods, so index i here and index i there
     * refer to the same method; paint and itemStateChanged depend on this.
     */
    Vector cb_list= new Vector(4,1);
    Languages language;

    public CurveMethods (CurvePanel target){
        this.target= target;
        language= CurveWindow.the_language;
        setLayout(new FlowLayout(FlowLayout.CENTER));
        setBackground(new Color(254,202,154));
        CheckboxGroup cg= new CheckboxGroup();
        Vector gen_methods= target.gen_methods;
        int size= gen_methods.size();
        for (int i=0; i<size; i++){
            Checkbox cb= ((Generationmethod)(gen_methods.elementAt(i))).cb;
            cb.addItemListener(this);
            cb.setCheckboxGroup(cg);
            this.add(cb);
            cb_list.addElement(cb);
            // setState does not fire an ItemEvent, so the first box is marked as selected without
            // calling setCurveType.
            if (i==0) cb.setState(true);
        }
        // Passes value 0, visible amount 5 and range 0 to 30 through to the ScrollbarPanel
        // constructor.
        add(scrollb= new DegreeScrollbarPanel(this.target,
                    Scrollbar.HORIZONTAL,0,5,0,30,language.degree_label));
    }
    public void paint (Graphics g){
        Rectangle bounds= getBounds();
        g.setColor(Color.black);
        g.draw3DRect(0, 0, bounds.width, bounds.height, true);
        g.setColor(Color.lightGray);

        // CurveWindow.ChangeLanguage sets this static flag, and this panel never clears it, so
        // every later paint relabels again.
        if (CurveWindow.lang_changed){
           int size= cb_list.size();
           Vector gen_methods= target.gen_methods;
           language= CurveWindow.the_language;

           for (int i=0; i<size; i++)
           {
               Checkbox cb= (Checkbox)cb_list.elementAt(i);
               // Every name in gen_methods is replaced from the new language before label i is
               // read.
               Generationmethod.ChangeName(target.gen_methods,language);
               cb.setLabel(((Generationmethod)(gen_methods.elementAt(i))).name);
            }
        }
        // The scrollbar's own paint refreshes its degree label and value from the selected curve.
        scrollb.repaint();
    }
        public void itemStateChanged (ItemEvent ie){
            if (ie.getItemSelectable() instanceof Checkbox){
                Checkbox cb= (Checkbox)ie.getItemSelectable();
                int size= cb_list.size();
                Vector gen_methods= target.gen_methods;
        
                for (int i=0; i<size; i++){
                    // The match is by object identity, because the event source is the same
                    // Checkbox instance the Generationmethod holds.
                    if (cb==((Generationmethod)(gen_methods.elementAt(i))).cb){
                        target.setCurveType(i);
                        break;
                    }
                }
            }
        // These repaints run even when the event source is not a Checkbox, so the curve, parameter
        // and method panels stay in step.
        target.repaint();
        Curvegeneration.pp.repaint();
        repaint();
    }
}
