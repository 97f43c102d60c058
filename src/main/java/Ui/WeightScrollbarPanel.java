/*
 * Edits the weight of the currently selected control point with a scrollbar whose integer value is
 * the weight times 100. The selection comes from CurvePanel.cur_point: x indexes a curve in
 * CurvePanel.curveslist, y indexes a control point within it, and an x of -1 means nothing is
 * selected. Painting pulls the bar to the point's weight, while adjustments push the difference
 * back into the point and recompute that curve's draw points. With no selection, the bar resets to
 * zero and a non-modal warning asks the user to choose a point.
 */
package Ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

class WeightScrollbarPanel extends ScrollbarPanel {
    /**
     * Scale between bar value and weight, so a bar value of 150 shows as 1.5.
     */
    double decimal = 100.0;
    WarningDialog d;
    /**
     * Stops adjustmentValueChanged from re-entering while an adjustment is still being handled.
     */
    boolean handling = false;

    public WeightScrollbarPanel(CurvePanel cp, int orientation, int value, int visible, int min, int max, String s) {
        super(cp, orientation, value, visible, min, max, s);
    }

    public void paint(Graphics g) {
        // Creates a dialog without showing it, so d already exists when adjustmentValueChanged
        // checks d.isShowing.
        d = new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_point_w);
        if ((CurvePanel.cur_point.x != -1) && (CurvePanel.curveslist.size() > 0)) {
            Curve cur = (Curve)(CurvePanel.curveslist.elementAt(CurvePanel.cur_point.x));
            ControlPoint curcp = (ControlPoint)(cur.controlpoints.elementAt(CurvePanel.cur_point.y));
            // Converts the weight to bar units, so 0.75 becomes 75; the cast drops any fraction
            // finer than hundredths.
            scroll.setValue((int)(curcp.weight*decimal));
            titel.setText(language.weight_label+String.valueOf(scroll.getValue()/decimal));
        } else {
            scroll.setValue(0);
            titel.setText(language.weight_label+String.valueOf(scroll.getValue()/decimal));
        }
        if (CurveWindow.lang_changed) {
            language = CurveWindow.the_language;
            titel.setText(language.weight_label+String.valueOf(scroll.getValue()/decimal));
        }
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (handling == false) {
            handling = true;
            if ((CurvePanel.cur_point.x != -1) && (CurvePanel.curveslist.size() > 0)) {
                Curve cur =(Curve)(CurvePanel.curveslist.elementAt(CurvePanel.cur_point.x));
                ControlPoint cp=(ControlPoint)(cur.controlpoints.elementAt(CurvePanel.cur_point.y));
                // ChangeWeight takes a difference, so the bar's weight minus the current weight is
                // passed; a bar value of 120 over a weight of 1.0 gives 0.2.
                double delta = ((Scrollbar)e.getAdjustable()).getValue()/decimal - cp.weight;
                cp.ChangeWeight(delta);
                // a closed curve repeats its first point as the last one
                if (cur.closed) {
                    // Only editing the first point also touches the last entry, keeping both
                    // copies of that point at the same weight.
                    if (CurvePanel.cur_point.y == 0) {
                        (((ControlPoint)(cur.controlpoints.elementAt(cur.controlpoints.size()-1)))).ChangeWeight(delta);
                    }
                }
                cur.CalculateDrawPoints();
                titel.setText(language.weight_label+String.valueOf(((Scrollbar)e.getAdjustable()).getValue()/decimal));
            } else if (!d.isShowing()) {
                scroll.setValue(0);
                titel.setText(language.weight_label+String.valueOf(scroll.getValue()/decimal));
                d = new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_point_w, false);
                d.setBounds(150, 150, 350, 150);
                d.show();
            }
            // The repaint and the reset of the guard run on every path through the guarded block,
            // including when nothing was changed.
            target.repaint();
            handling = false;
        }
    }

    public void setValue(int value) {
        scroll.setValue(value);
    }

    public Dimension getMinimumSize() {
        return new Dimension(60, 15);
    }
}
