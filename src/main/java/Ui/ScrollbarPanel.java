/*
 * Groups a scrollbar with a label that shows a caption followed by the bar's current value, both
 * centred in a flow layout. Subclasses supply the reaction to adjustments by overriding
 * adjustmentValueChanged, since the base version only prints a message.
 */
package Ui;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ScrollbarPanel extends Panel implements AdjustmentListener {
    public Scrollbar scroll;
    public Label titel;
    /**
     * The caption alone, kept apart from the label text, which also carries the value.
     */
    public String ttel;
    public CurvePanel target;
    public Languages language;

    /**
     * No adjustment listener is added here, so moving this bar updates neither the label nor
     * anything else.
     */
    public ScrollbarPanel(int orientation, int value, int visible, int min, int max, String s) {
        scroll = new Scrollbar(orientation, value, visible, min, max);
        language = CurveWindow.the_language;
        titel = new Label(s+String.valueOf(scroll.getValue()), Label.CENTER);
        ttel = s;
        this.setLayout(new FlowLayout(FlowLayout.CENTER));
        add(scroll);
        add(titel);
    }

    public ScrollbarPanel(CurvePanel cp, int orientation, int value, int visible, int min, int max, String s) {
        target = cp;
        scroll = new Scrollbar(orientation, value, visible, min, max);
        scroll.addAdjustmentListener(this);
        language = CurveWindow.the_language;
        titel = new Label(s+String.valueOf(scroll.getValue()), Label.CENTER);
        ttel = s;
        this.setLayout(new FlowLayout(FlowLayout.CENTER));
        add(scroll);
        add(titel);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        System.out.println("to be overridden");
    }
}
