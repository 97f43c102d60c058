/*
 * Builds the main frame, whose menu bar holds the File, language and Graphics menus. It also holds
 * the current language and a lang_changed flag, both static, which panels read while painting.
 * ChangeLanguage replaces the language and sets the flag, repaints the panels, relabels the static
 * menu items, and finally asks the applet to rebuild its manual. Closing the window hides and
 * disables it, and it exits the JVM only when the program was started through main.
 */
package Ui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MenuBar;
import java.awt.event.WindowEvent;

class CurveWindow extends Frame {
   /**
    * This is shared by the whole UI, and components copy it when they are constructed.
    */
   public static Languages the_language= new Languages(Languages.English);
   public static boolean lang_changed= false;
   public int hsize= 900;
   public int vsize= 700;
   static Curvegeneration app;
   LangMenu lm;
    
   CurveWindow (Curvegeneration parent){
     super(" A Java Environment for Geometric Design, by Alex Sample  "
            +" (ENST Paris - KULeuven) ");
     app = parent;
     MenuBar mb= new MenuBar();
     lm= new LangMenu(this);
     GraphicsMenu gm= new GraphicsMenu();
     FileMenu fm = new FileMenu(this);

     mb.add(fm);
     mb.add(lm);
     mb.add(gm);
     this.setMenuBar(mb);
     enableEvents(AWTEvent.WINDOW_EVENT_MASK);
   }

     public static void ChangeLanguage (int l,CurveWindow w){
        the_language= new Languages(l);
        // The flag is set before the repaints below, so each panel's paint sees it and reloads its
        // labels.
        lang_changed=true;
        Curvegeneration.cm.repaint();
        Curvegeneration.ap.repaint();
        Curvegeneration.pp.repaint();
        CurvePanel.ChangeLanguage();
        GraphicsMenu.language= the_language;
        GraphicsMenu.cb_knotchoice.setLabel(GraphicsMenu.language.knotchoice_label);
        GraphicsMenu.cb_polychoice.setLabel(GraphicsMenu.language.polychoice_label);
        GraphicsMenu.cb_curvechoice.setLabel(GraphicsMenu.language.curvechoice_label);
        GraphicsMenu.cb_movingcurvechoice.setLabel(GraphicsMenu.language.movingcurvechoice_label);
        GraphicsMenu.cb_curvesegments.setLabel(GraphicsMenu.language.curvesegments_label);
        FileMenu.load_button.setLabel(the_language.load_button_label);
        FileMenu.save_button.setLabel(the_language.save_button_label);
        FileMenu.save_info_button.setLabel(the_language.save_info_button_label);
        FileMenu.print_button.setLabel(the_language.print_button_label);
        // Only the language menu needs the window instance, because lm is an instance field.
        w.lm.setLabel(the_language.LangmenuName);
        app.ChangeLanguage(the_language);
        }

     /**
      * Walks up the parent chain from c and stops at the first Frame, returning null when there is
      * no Frame ancestor.
      */
     public static Frame getFrame(Component c) {
        Component frame = null;
        for(frame = c; frame != null; frame = frame.getParent())
            if( frame instanceof java.awt.Frame)
                break; 
        
        return  (Frame)frame;
    }
    /**
     * Window events arrive here only because the constructor enabled WINDOW_EVENT_MASK.
     */
    public void processWindowEvent(WindowEvent e) { 
        switch (e.getID()) {
            case WindowEvent.WINDOW_CLOSING:
                this.setVisible(false);
                this.setEnabled(false);
                // Curvegeneration.main sets applet to false; when running in a browser the window
                // is only hidden, so the page keeps running.
                if (Curvegeneration.applet == false){
                     dispose();
                     System.exit(0);
                 } 
                break;
            default:
                break;
            }
        }
        
    /**
     * The empty override keeps the frame from painting its own background over its children.
     */
    public void paint(Graphics g){}
}
