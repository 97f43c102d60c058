/*
 * Shows a message in a dialog with an OK button, and closes and disposes it when the button is
 * pressed or any key is typed.
 */
package Ui;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

// A simple warning-dialog

class WarningDialog extends Dialog implements ActionListener {	
    /**
     * Modal by default, so under AWT a call to show blocks the caller until the dialog is
     * dismissed.
     */
    WarningDialog(Frame parent, String title, String msg) {
	super(parent, title, true);
        Label label = new Label(msg);
        label.setBackground(Color.white);
        add("Center", label);
        Button b = new Button("OK");
        b.addActionListener(this);
        add("South", b);
        // Key events are enabled so that processKeyEvent runs even with no key listener attached,
        // which lets any key dismiss the dialog.
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }
    /**
     * Lets the caller choose the modality; WeightScrollbarPanel uses this form to show a non-modal
     * warning.
     */
    WarningDialog(Frame parent, String title, String msg, boolean modal) {
	super(parent, title, modal);
                Label label = new Label(msg);
                label.setBackground(Color.white);
                add("Center", label);
                Button button = new Button("OK");
                button.addActionListener(this);
                add("South", button);
            enableEvents(AWTEvent.KEY_EVENT_MASK);
    }
    public void actionPerformed(ActionEvent e) {
	this.dispose();
    }
    public void processKeyEvent(KeyEvent k) {
        this.dispose();
    }
}
