import Ui.Curvegeneration;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does a browser's part for the applet: a Frame holding it, init() and start(). The Frame shows the
 * applet's manual page while the applet opens the curve window; closing the Frame ends the program.
 */
public class AppletPage {
    public static void main(String[] args) {
        Curvegeneration applet = new Curvegeneration();
        Frame page = new Frame("Curvegeneration");
        page.add(applet, BorderLayout.CENTER);
        // Called in the order a browser calls them: init() once, then start(), both before the
        // Frame is shown.
        applet.init();
        applet.start();
        page.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Ends the whole program, the curve window included, not just this page.
                System.exit(0);
            }
        });
        page.setSize(800, 600);
        page.setVisible(true);
    }
}
