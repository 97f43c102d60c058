/*
 * Tests the File, Language and Graphics menus. Saving and loading the curve list run handle() on
 * an unshown Odialog or Idialog, with files in a temporary folder. Other tests cover relabelling
 * after a language change and the canvas's drawing switches. Saving curve information and printing
 * go through their real dialogs, which a watcher thread waits for and answers on the event thread.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The menus File, Language and Graphics. */
public class MenusTest extends EditorHarness {
	/**
	 * Holds the saved files and is deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CurveWindow window() {
		return (CurveWindow) CurveWindow.getFrame(cp);
	}

	private Menu languageMenu() {
		// Menu 1 of the window's menu bar is the Language menu.
		return window().getMenuBar().getMenu(1);
	}

	private void saveWorkSpace(String file) throws Exception {
		// The dialog is never shown: the directory, with a trailing separator, and the file name
		// are set, and handle() does the saving, adding .crv to a name that lacks it.
		onEdt(() -> {
			Odialog dialog = new Odialog(window());
			dialog.setDirectory(folder.getRoot().getPath() + File.separator);
			dialog.setFile(file);
			dialog.handle();
		});
	}

	@Test
	public void saveWorkSpaceWritesTheCurveList() throws Exception {
		newCurve(100, 100, 200, 50, 300, 150);
		newCurve(100, 300, 200, 250);
		saveWorkSpace("work");
		// The file holds the serialized Vector of curves itself, read back here with the curves'
		// points.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder.getRoot(), "work.crv")))) {
			Vector saved = (Vector) in.readObject();
			assertEquals(2, saved.size());
			assertEquals(3, ((Curve) saved.elementAt(0)).controlpoints.size());
			assertPoint(200, 250, (ControlPoint) ((Curve) saved.elementAt(1)).controlpoints.elementAt(1));
		}
	}

	private void loadWorkSpace(String file) throws Exception {
		onEdt(() -> {
			Idialog dialog = new Idialog(window());
			dialog.setDirectory(folder.getRoot().getPath() + File.separator);
			dialog.setFile(file);
			dialog.handle();
		});
	}

	@Test
	public void loadWorkSpaceShowsTheSavedCurves() throws Exception {
		// Saved before any curve is drawn, so loading this file empties the canvas.
		saveWorkSpace("empty.crv");
		Curve c = newCurve(100, 100, 200, 50, 300, 150);
		saveWorkSpace("work.crv");
		selectPoint(200, 50);
		loadWorkSpace("empty.crv");
		MultiplicityScrollbarPanel multiplicity = Curvegeneration.pp.multiplicityscroll;
		while (multiplicity.d == null) Thread.sleep(20); // the panel's first paint makes it
		// The point chosen before the empty load no longer counts, so moving the multiplicity
		// scrollbar warns that a point must be chosen.
		assertEquals(CurveWindow.the_language.choose_point_w, message(warningOf(() -> adjust(multiplicity, 2))));

		loadWorkSpace("work.crv");
		assertEquals(1, CurvePanel.curveslist.size());
		Curve loaded = curve(0);
		// The loaded curve is a new object and reacts to dragging as a drawn one does.
		assertNotSame(c, loaded);
		assertPoint(300, 150, point(loaded, 2));
		select(ap.cb_move, true);
		drag(300, 150, 320, 170);
		assertPoint(320, 170, point(loaded, 2));
		assertDrawnFromControlPoints(loaded);
	}

	@Test
	public void languageRelabelsTheWindowMenusPanelsAndAppletPage() throws Exception {
		Languages dutch = new Languages(Languages.Dutch);
		activate(languageMenu().getItem(Languages.Dutch));
		assertEquals(dutch.load_button_label, FileMenu.load_button.getLabel());
		assertEquals(dutch.knotchoice_label, GraphicsMenu.cb_knotchoice.getLabel());
		assertEquals(dutch.new_curve_label, app.manual.language.new_curve_label);
		// The panels are checked only after settle() has let the queued events run.
		settle();
		assertEquals(dutch.add_label, ap.cb_add.getLabel());
		assertEquals(dutch.constant_label, Curvegeneration.pp.cb_constant.getLabel());
	}

	@Test
	public void graphicsMenuSwitchesWhatTheCanvasDraws() throws Exception {
		// Unticking or ticking each Graphics box sets the matching drawing switch of the canvas.
		select(GraphicsMenu.cb_knotchoice, false);
		assertFalse(cp.draw_ControlPoints);
		select(GraphicsMenu.cb_polychoice, false);
		assertFalse(cp.draw_Polygone);
		select(GraphicsMenu.cb_curvechoice, false);
		assertFalse(cp.draw_Curves);
		select(GraphicsMenu.cb_movingcurvechoice, false);
		assertFalse(cp.draw_movingCurves);
		select(GraphicsMenu.cb_curvesegments, true);
		assertTrue(cp.draw_CurveSegments);
	}

	@Test
	public void languageRetitlesItsMenu() throws Exception {
		assertEquals("Language", languageMenu().getLabel());
		activate(languageMenu().getItem(Languages.Dutch));
		assertEquals("Taal", languageMenu().getLabel());
	}

	/** Waits for a window of the type to show and then hands it, on the event thread, to the user's step. */
	private Thread whenShown(Class<? extends Window> type, Consumer<Window> user) {
		// Polls all windows every 50 ms for up to 15 seconds; the step runs on the event thread,
		// and a failure there is rethrown in the watcher thread, not in the test's thread.
		Thread watcher = new Thread(() -> {
			try {
				for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
					for (Window w : Window.getWindows()) {
						if (type.isInstance(w) && w.isShowing()) {
							EventQueue.invokeAndWait(() -> user.accept(w));
							return;
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		watcher.start();
		return watcher;
	}

	@Test
	public void saveCurveInfoWritesEachCurvesMethodDegreePointsWeightsAndKnots() throws Exception {
		assertEquals(FileMenu.save_info_button, window().getMenuBar().getMenu(0).getItem(2));
		select(method(3), true);
		newCurve(100, 100, 200, 100, 300, 150, 400, 100);
		selectPoint(200, 100);
		// Scrollbar value 150 gives point 1 a weight of 1.5, as the expected weight0 line shows.
		adjust(Curvegeneration.pp.weightscroll, 150);
		newCurve(100, 300, 200, 300);
		// The second curve, being current, becomes a Lagrange curve, and a Lagrange curve gets no
		// weight line.
		select(method(0), true);

		Thread user = whenShown(O_txt_dialog.class, w -> {
			// Hides the file dialog after setting the folder and the name info, so the saved file
			// is info.txt.
			FileDialog dialog = (FileDialog) w;
			dialog.setVisible(false);
			dialog.setDirectory(folder.getRoot().getPath() + File.separator);
			dialog.setFile("info");
		});
		activate(FileMenu.save_info_button);
		user.join();
		List<String> lines = Files.readAllLines(new File(folder.getRoot(), "info.txt").toPath());
		// Four control points of degree 3 give eight knots, four 0s and four 1s.
		assertTrue(lines.containsAll(Arrays.asList("% Generationmethod = NURBS ", " deg0 = 3;",
				" cpx0 = [100.0; 200.0; 300.0; 400.0];", " cpy0 = [100.0; 100.0; 150.0; 100.0];",
				" weight0 = [1.0; 1.5; 1.0; 1.0];", " knt0 = [0.0; 0.0; 0.0; 0.0; 1.0; 1.0; 1.0; 1.0];",
				"% Generationmethod = Lagrange Interpolation", " deg1 = 1;", " cpy1 = [300.0; 300.0];", " knt1 = [0.0; 1.0];")));
		assertFalse(lines.stream().anyMatch(line -> line.startsWith(" weight1")));
	}

	@Test
	public void printScreenPrintsTheCanvas() throws Exception {
		// Skipped when there is no default printer; the test counts the files in the home PDF
		// folder and waits up to 15 seconds for one more.
		Assume.assumeNotNull(PrintServiceLookup.lookupDefaultPrintService());
		File pdfs = new File(System.getProperty("user.home"), "PDF");
		int before = pdfs.exists() ? pdfs.list().length : 0;
		newCurve(100, 100, 200, 50, 300, 150);
		Thread user = whenShown(JDialog.class, w -> pressPrint((JDialog) w));
		activate(FileMenu.print_button);
		user.join();
		for (int i = 0; i < 150 && (!pdfs.exists() || pdfs.list().length == before); i++) Thread.sleep(100);
		assertEquals(before + 1, pdfs.list().length);
	}

	/**
	 * Searches the dialog's components depth first and clicks every button labelled Print.
	 */
	private static void pressPrint(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && "Print".equals(((JButton) child).getText())) ((JButton) child).doClick();
			else if (child instanceof Container) pressPrint((Container) child);
		}
	}
}
