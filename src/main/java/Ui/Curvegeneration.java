/*
 * Serves as the program's entry point, both as an applet and as a standalone program through main.
 * init creates the curve panel and three control panels inside a separate CurveWindow and stores
 * them in static fields. Other classes reach the panels through those fields to repaint or read
 * them. The applet's own area shows a scrollable Manual, which pairs a non-working copy of each
 * control with help text in the current language. ChangeLanguage swaps this Manual for a fresh one
 * built with the new language.
 */
package Ui;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.util.Vector;

public class Curvegeneration extends Applet implements Runnable{
    /**
     * These are static so that menus, dialogs and panels can reach the single set of UI components
     * through this class.
     */
    static CurvePanel cp;
    static CurveMethods cm;
    static ActionPanel ap;
    static ParameterisePanel pp;
    CurveWindow curvewindow;
    /**
     * This defaults to true; main clears it before init so that closing the window ends the
     * process.
     */
    static boolean applet= true;
    public Manual manual;
    ScrollPane pane2;
    Thread t;

    public void init(){
        setLayout(new BorderLayout());
        curvewindow= new CurveWindow(this);
        // cp must exist before CurveMethods and Manual are built, because both read cp.gen_methods
        // in their constructors.
        cp= new CurvePanel();

        Container container_p= new ScrollPane( ScrollPane.SCROLLBARS_ALWAYS);
        curvewindow.add("Center",container_p);
        container_p.add(cp);

        // The window's BorderLayout places the method selector at the bottom, the actions at the
        // top and the parameter panel on the left, with the curve panel in the centre.
        cm= new CurveMethods(cp);
        ap= new ActionPanel(cp);
        pp= new ParameterisePanel(cp);
        // GraphicsMenu was already built inside the CurveWindow constructor, but its item handler
        // dereferences this static target, so the target must be set before the user toggles an
        // item.
        GraphicsMenu.target= cp;
        curvewindow.add("South",cm);
        curvewindow.add("North",ap);
        curvewindow.add("West",pp);
        curvewindow.setSize(curvewindow.hsize,curvewindow.vsize);

        pane2= new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
        // In the applet area, only the manual is shown, inside a scroll pane.
        add("Center",pane2);
        pane2.add(manual= new Manual(this,CurveWindow.the_language));
    }
        
    public void start() {
        // The thread is created at most once per start/stop cycle; because run is empty, it ends
        // right after starting.
        if (t == null) {
            t = new Thread(this);
            t.start();
            }
        // The window is enabled and shown again on every start, which matches stop hiding it.
        curvewindow.setEnabled(true);
        curvewindow.setVisible(true);
    }
    public void stop() {
        if(t!= null) {
            t.stop();
            // Clearing t lets the next start create a new thread.
            t = null;
        }    	
        curvewindow.setVisible(false);
        curvewindow.setEnabled(false);
    }
      
    public void run(){}
    public void destroy(){
        curvewindow.dispose();
    }
    public static void main(String[] args) {
        Curvegeneration curvegeneration= new Curvegeneration();
        // This is set after construction but before init and start, so CurveWindow's close handler
        // sees standalone mode.
        applet=false;
        curvegeneration.init();
        curvegeneration.start();
    }
    
    public void ChangeLanguage(Languages lang){
        // The old manual is removed before adding its replacement; validate re-lays out the scroll
        // pane so the new panel appears.
        pane2.remove(manual);
        pane2.add(manual= new Manual(this,lang));
        pane2.validate();
    }
    
    /**
     * Lays out a one-column grid of section headings, shown as red text areas, and Manual_Entry
     * rows.
     */
    public static class Manual extends Panel{
       Languages language;
       TextArea t1,t2,t3,t4,t5;
       int max;

        public Manual (Curvegeneration parent, Languages lang){
            language= lang;
            Vector gen_methods= Curvegeneration.cp.gen_methods;
            max= gen_methods.size();
            // Rows are 29 fixed rows plus one per method: the five headings, the degree row, 15
            // action rows, 3 parameter rows and 5 parameterisation rows add up to 29, so with 4
            // methods the grid has 33 rows.
            setLayout(new GridLayout(29+max,1));
            Color comp_color= new Color(254,205,154);
            t1= new TextArea(language.method_intro_man,4,30,
                TextArea.SCROLLBARS_NONE);
            t1.setForeground(Color.red);
            add(t1);
            for(int i=0; i<max; i++){
                // A fresh, ungrouped checkbox with no listener is used, labeled with the method's
                // current name, so it only illustrates the control.
                Checkbox cb= new Checkbox(((Generationmethod)(gen_methods.elementAt(i))).name);
                cb.setBackground(comp_color);
                // methodman is read by the same index as gen_methods, so it needs at least max
                // entries, in the same order.
                String data= (String)(language.methodman.elementAt(i));
                add( new Manual_Entry( cb,data));
            }
            // This scrollbar has the same 0 to 30 range as the live degree scrollbar but no target
            // curve panel.
            add( new Manual_Entry( new ScrollbarPanel(Scrollbar.HORIZONTAL,0,
                5,0,30,language.degree_label),language.degree_man,new Color(254,205,154)));

            t2= new TextArea(language.action_intro_man,3,30,
                                TextArea.SCROLLBARS_NONE);
            t2.setForeground(Color.red);
            add(t2);
            Component button1= new Button(language.clear_label);
            add( new Manual_Entry( button1,language.clear_button_man));
            button1.setBackground(Color.red);
            add( new Manual_Entry( new Checkbox_Delegate(language.add_label,
                false,comp_color),language.add_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.select_point_label,
                false,comp_color),language.select_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.delete_label,
                false,comp_color),language.delete_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.move_label,
                false,comp_color),language.move_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.curve_split_label,
                false,comp_color),language.curve_split_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.avant_label,
                false,comp_color),language.avant_man));
            add( new Manual_Entry( new Checkbox_Delegate_red(language.cb_add_func_label,
                false),language.add_func_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.move_all_label,
                false,comp_color),language.move_all_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.curve_join_label,
                false,comp_color),language.curve_join_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.new_curve_label,
                false,comp_color),language.new_curve_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.select_curve_label,
                false,comp_color),language.select_curve_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.delete_curve_label,
                false,comp_color),language.delete_curve_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.move_curve_label,
                false,comp_color),language.move_curve_man));
            add( new Manual_Entry( new Checkbox_Delegate(language.copy_curve_label,
                false,comp_color),language.copy_crve_man));
			
            t3= new TextArea(language.param_intro_man,3,30,TextArea.SCROLLBARS_NONE);
            t3.setForeground(Color.red);
            add(t3);
            
            // Controls in the parameter sections use this second background colour.
            Color comp_color2= new Color(0,198,198);
            add( new Manual_Entry( new ScrollbarPanel(Scrollbar.HORIZONTAL,0,5,
                                            0,30,language.mult_label),language.mult_man,comp_color2));
            add( new Manual_Entry( new ScrollbarPanel(Scrollbar.HORIZONTAL,0,5,
                                0,30,language.weight_label),language.weight_man,comp_color2));
            add( new Manual_Entry( 
                new Checkbox_Delegate(language.param_info_label,false,comp_color2),
                language.param_info_man,comp_color2));
            t4= new TextArea(language.parameterise_man,4,30,
                                    TextArea.SCROLLBARS_NONE);
            t4.setForeground(Color.red);
            add(t4);
            add( new Manual_Entry( new Checkbox_Delegate(language.constant_label,
                                                false,comp_color2),
                                            language.constant_man,comp_color2));
            add( new Manual_Entry( new Checkbox_Delegate(language.euclidian_label,
                                                false,comp_color2),
                                            language.euclidian_man,comp_color2));
            add( new Manual_Entry( new Checkbox_Delegate(language.centripetal_label,
                                                false,comp_color2),
                                            language.centripetal_man,comp_color2));
            add( new Manual_Entry( new Checkbox_Delegate(language.arclength_label,
                                                false,comp_color2),language.arclength_man,
                                            comp_color2));
            add( new Manual_Entry( new PrecisionChoice(language.precision_label),
                                            language.precision_man,comp_color2));

            t5= new TextArea(language.menu_intro_man,3,30,
                                TextArea.SCROLLBARS_NONE);
            t5.setForeground(Color.red);
            add(t5);
        }

        /**
         * One manual row is split into three equal cells: the scaled control, its help text and a
         * blank coloured spacer.
         */
        static class Manual_Entry extends Panel{
            ScaledComponent c;
            TextArea t;

            public Manual_Entry(Component comp, String text,Color col){
                c= new ScaledComponent(comp,col);
                t= new TextArea(text,4,35,TextArea.SCROLLBARS_NONE);
                // Only this constructor gives the row a light gray background; the other one keeps
                // the default.
                setBackground(Color.lightGray);
                setLayout(new GridLayout(1,3));
                add(c);
                // The colour is applied to the wrapper panel after it is constructed.
                c.setBackground(col);
                add(t);
                Label l= new Label(" ");
                add(l);
                l.setBackground(col);
            }    
            
            public Manual_Entry(Component comp, String text ){
                c= new ScaledComponent(comp);
                t= new TextArea(text,4,35, TextArea.SCROLLBARS_NONE);
                setLayout(new GridLayout(1,3));
                add(c);
                add(t);
                Label l= new Label(" ");
                add(l);
                // Without a colour argument, the spacer uses the same orange as the
                // method-selection area.
                l.setBackground(new Color(254,205,154));
            }

        /**
         * Placing the control at North keeps it at its preferred height, while an empty label
         * fills the rest of the cell.
         */
        static class ScaledComponent extends Panel{
            public ScaledComponent(Component c){
                setLayout(new BorderLayout());
                add("North",c);
                add("Center",new Label(" "));
            }
            public ScaledComponent(Component c,Color col){
                // Manual_Entry sets this panel's background after constructing it.
                setLayout(new BorderLayout());
                add("North",c);
                add("Center",new Label(" "));
            }
        }
    }

}
}
