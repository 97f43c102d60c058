/*
 * Adds a degree slider to the method panel that tracks the currently selected curve. paint copies
 * the selected curve's degree into the slider and into the shared CurvePanel.degree, then
 * refreshes the label, picking up a new language when the global flag is set. A user adjustment
 * asks the target panel to change the degree only when the current mode allows degree elevation
 * and the new value is above 0. Otherwise, or when the target refuses, the slider snaps back to
 * the curve's stored degree.
 */
package Ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

class DegreeScrollbarPanel extends ScrollbarPanel{
    public DegreeScrollbarPanel(CurvePanel target,int ori,int val,int v,int min,int max, String title){
        super(target,ori,val,v,min,max,title);
        setBackground(new Color(254,202,154));
        titel.setBackground(new Color(254,202,154));
    }
    
    public void paint(Graphics g){
        // A cur_curve value of -1 means no curve is selected, so nothing is synchronised.
        if (CurvePanel.cur_curve!=-1){
            Curve curve= (Curve)(CurvePanel.curveslist.elementAt(CurvePanel.cur_curve));
            scroll.setValue(curve.degree);
            // This writes the static degree shared through CurvePanel, so it follows whichever
            // curve is selected.
            CurvePanel.degree= curve.degree;
            
            titel.setText(language.degree_label+String.valueOf(scroll.getValue()));
        }    
        
        if (CurveWindow.lang_changed){
            language= CurveWindow.the_language;
            titel.setText(language.degree_label+String.valueOf(scroll.getValue()));
        }
    }

    public void adjustmentValueChanged(AdjustmentEvent ae){
        if (target.mode.degree_elevation_allowed==true&&
            ((Scrollbar)ae.getAdjustable()).getValue()>0){
            // When setDegree returns false, the change is rejected, so the slider is reset to the
            // current curve's degree and the label is left alone.
            if(target.setDegree(((Scrollbar)(ae.getAdjustable())).getValue())==false){
                scroll.setValue(((Curve)(CurvePanel.curveslist.elementAt(CurvePanel.cur_curve))).degree);
            }    
            else titel.setText(language.degree_label+
                        String.valueOf(((Scrollbar)(ae.getAdjustable())).getValue()));
        }    
        else{
            // The index is checked first, because with no curve selected there is no degree to
            // restore.
            if ( CurvePanel.cur_curve!=-1)
                scroll.setValue( ((Curve)(CurvePanel.curveslist.elementAt(CurvePanel.cur_curve))).degree);
        }
        // Repainting CurveMethods makes its paint repaint this panel, which resynchronises the
        // slider.
        Curvegeneration.cm.repaint();
        target.repaint();
    }

}
