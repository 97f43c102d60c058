/*
 * Lets the user pick how many points each curve is drawn with, from a fixed list of ten counts. A
 * selection first sets the count through Polynom. Every curve in the shared CurvePanel.curveslist
 * then recomputes its draw points, and the target panel is repainted. The title label follows the
 * language held by CurveWindow and is refreshed on paint whenever the language flag is set.
 */
package Ui;

import Maths.Polynom;

import java.awt.Choice;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

// A simple Panel that permits you to Change the number of drawn points.

class PrecisionChoice extends Panel implements ItemListener {
    Choice choice;
    Label titel;
    CurvePanel target;
    Languages language;

    /**
     * Puts the title above the choice in a two-row grid, preselects 100, and registers itself as
     * the item listener so that selections take effect on the given panel.
     */
    public PrecisionChoice(CurvePanel target, String gegeven) {
        this.target = target;
        choice = new Choice ();
        language = CurveWindow.the_language;
        titel = new Label(gegeven);
        this.setLayout(new GridLayout (2, 1));
        choice.add("10");
        choice.add("50");
        choice.add("100");
        choice.add("150");
        choice.add("200");
        choice.add("250");
        choice.add("300");
        choice.add("350");
        choice.add("400");
        choice.add("500");
        choice.select("100");
        choice.addItemListener (this);
        add (titel, 0);
        add (choice, 1);
    }

    /**
     * Builds the same layout and entries, but registers no listener and stores no target, so
     * picking an entry here triggers no recalculation.
     */
    public PrecisionChoice(String gegeven) {
        choice = new Choice ();
        language = CurveWindow.the_language;
        titel = new Label(gegeven);
        this.setLayout(new GridLayout (2, 1));
        choice.add ("10");
        choice.add ("50");
        choice.add ("100");
        choice.add ("150");
        choice.add ("200");
        choice.add ("250");
        choice.add ("300");
        choice.add ("350");
        choice.add ("400");
        choice.add ("500");
        choice.select("100");
        add (titel, 0);
        add (choice, 1);
    }
    /**
     * Only the title is updated here: its text comes from the current language, and only while
     * CurveWindow.lang_changed is set.
     */
    public void paint(Graphics g) {
        if (CurveWindow.lang_changed) {
            language = CurveWindow.the_language;
            titel.setText(language.precision_label);
        }
    }
    public void itemStateChanged(ItemEvent e) {
        String tmp = choice.getSelectedItem();
        int nrdraw;
        // Maps the selected entry to its count by comparing it with the entry literals, so "250"
        // gives 250; an unmatched item throws IllegalArgumentException.
        if (tmp == "10") nrdraw = 10;
        else if (tmp == "50") nrdraw = 50;
        else if (tmp == "100") nrdraw = 100;
        else if (tmp == "150") nrdraw = 150;
        else if (tmp == "200") nrdraw = 200;
        else if (tmp == "250") nrdraw = 250;
        else if (tmp == "300") nrdraw = 300;
        else if (tmp == "350") nrdraw = 350;
        else if (tmp == "400") nrdraw = 400;
        else if (tmp == "500") nrdraw = 500;
        else throw new IllegalArgumentException();
        // The count changes first, then every curve in the shared list recomputes its points, and
        // only after that is the panel repainted.
        Polynom.ChangeNrDrawPoints(nrdraw);
        Vector tempcurvelist = CurvePanel.curveslist;
        int total = tempcurvelist.size();
        Curve current;
        for (int i=0; i < total; i++) {
            current = (Curve)tempcurvelist.elementAt(i);
            current.CalculateDrawPoints();
        }
        target.repaint();
    }
}
