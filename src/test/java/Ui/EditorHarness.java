package Ui;

import Maths.Polynom;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.MenuComponent;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Starts the program as Curvegeneration.init() and start() join it, and drives it as a user does:
 * mouse events on the canvas, item, action and adjustment events through the controls' own
 * listeners, all on the event thread.
 */
public abstract class EditorHarness {
	static {
		// Set in a static block so it is in place before any window or file dialog is made.
		System.setProperty("sun.awt.disableGtkFileDialogs", "true");
	}

	protected Curvegeneration app;
	protected CurvePanel cp;
	protected ActionPanel ap;

	/** a modal warning left open would block the test: it fails instead */
	@Rule
	public Timeout timeout = Timeout.seconds(20);

	@Before
	public void startProgram() throws Exception {
		// The program's state is static and outlives a test, so each value here is put back to its
		// start.
		CurveWindow.the_language = new Languages(Languages.English);
		CurveWindow.lang_changed = false;
		CurvePanel.degree = 3;
		CurvePanel.curveslist = new Vector();
		CurvePanel.cur_curve = -1;
		CurvePanel.cur_point.move(-1, -1);
		// 100 draw points per curve; the tests read index 50 as the middle.
		Polynom.ChangeNrDrawPoints(100);
		onEdt(() -> {
			app = new Curvegeneration();
			app.init();
			app.start();
		});
		cp = Curvegeneration.cp;
		ap = Curvegeneration.ap;
		// Lets the events queued by init() and start() run before the test begins.
		settle();
	}

	@After
	public void stopProgram() throws Exception {
		onEdt(() -> {
			// Disposes every window, warnings and dialogs too, so none carries into the next test.
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	protected static void onEdt(Runnable r) throws Exception {
		try {
			EventQueue.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			// Rethrows the step's own failure, so an assertion error inside it fails the test as
			// itself.
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw (Exception) e.getCause();
		}
	}

	protected void mouse(int id, int x, int y) throws Exception {
		// Sent straight to the canvas in its coordinates: button 1, one click, no modifiers.
		onEdt(() -> cp.dispatchEvent(new MouseEvent(cp, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/** a click: press and release at (x, y) */
	protected void click(int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
	}

	protected void drag(int x0, int y0, int x1, int y1) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	/** Clicks the points one after the other, the first with New Curve ticked. */
	protected Curve newCurve(int... xy) throws Exception {
		select(ap.cb_new_curve, true);
		for (int i = 0; i < xy.length; i += 2) click(xy[i], xy[i + 1]);
		// The new curve is the last in the list.
		return curve(CurvePanel.curveslist.size() - 1);
	}

	protected Curve curve(int i) {
		return (Curve) CurvePanel.curveslist.elementAt(i);
	}

	protected ControlPoint point(Curve c, int i) {
		return (ControlPoint) c.controlpoints.elementAt(i);
	}

	/** the box of method i at the bottom */
	protected Checkbox method(int i) {
		return ((Generationmethod) cp.gen_methods.elementAt(i)).cb;
	}

	protected static void assertPoint(int x, int y, ControlPoint p) {
		assertEquals(new Point(x, y), new Point(p.x, p.y));
	}

	/** Ticks Select Point and clicks the point. */
	protected void selectPoint(int x, int y) throws Exception {
		select(ap.cb_select_point, true);
		click(x, y);
	}

	/** the curve at 21 parameters from 0 to 1 */
	protected static double[][] shape(Curve c) {
		double[][] shape = new double[21][];
		for (int i = 0; i <= 20; i++) shape[i] = c.polynom.Evaluate(i / 20.);
		return shape;
	}

	/** the curve keeps its shape, but for the rounding of control points to pixels */
	protected static void assertSameShape(double[][] before, Curve c) {
		double[][] after = shape(c);
		for (int i = 0; i < before.length; i++) {
			assertEquals(before[i][0], after[i][0], 1.5);
			assertEquals(before[i][1], after[i][1], 1.5);
		}
	}

	/** the drawn curve is the one its control points give */
	protected static void assertDrawnFromControlPoints(Curve c) {
		int[][] drawn = c.drawingpoints;
		// Recomputes in place and compares with the drawing held before, so a stale drawing fails.
		c.CalculateDrawPoints();
		assertArrayEquals(c.drawingpoints, drawn);
	}

	/**
	 * Sets a box or menu box to the state a user's click gives it. A click on a ticked box of a
	 * group sends no event, so neither does this.
	 */
	protected void select(ItemSelectable item, boolean on) throws Exception {
		onEdt(() -> {
			AWTEvent e = new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
			if (item instanceof Checkbox) {
				Checkbox cb = (Checkbox) item;
				// A click on a ticked box of a group sends no event, so nothing is sent when the
				// state already matches.
				if (cb.getState() == on) return;
				// The state changes first, as on a real click, before the listeners hear the
				// event.
				cb.setState(on);
				cb.dispatchEvent(e);
			} else {
				((CheckboxMenuItem) item).setState(on);
				((MenuComponent) item).dispatchEvent(e);
			}
		});
	}

	/** Clicks a button or chooses a menu item. */
	protected void activate(Object source) throws Exception {
		onEdt(() -> {
			if (source instanceof MenuItem) {
				MenuItem item = (MenuItem) source;
				item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
			} else {
				Button b = (Button) source;
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
			}
		});
	}

	/** Moves a scrollbar panel's scrollbar to value. */
	protected void adjust(ScrollbarPanel panel, int value) throws Exception {
		onEdt(() -> {
			panel.scroll.setValue(value);
			// Scrollbar.setValue fires no listener, so the adjustment event is sent by hand.
			panel.scroll.dispatchEvent(new AdjustmentEvent(panel.scroll, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
		});
	}

	protected interface Step {
		void run() throws Exception;
	}

	/**
	 * Takes the step while another thread waits for the warning it shows and presses its OK;
	 * returns that warning, or null when none came.
	 */
	protected WarningDialog warningOf(Step step) throws Exception {
		AtomicReference<WarningDialog> shown = new AtomicReference<>();
		Thread closer = new Thread(() -> {
			// Polls every 20 ms for up to 5 seconds and stops once a warning has been seen.
			for (long end = System.currentTimeMillis() + 5000; shown.get() == null && System.currentTimeMillis() < end; ) {
				for (Window w : Window.getWindows()) {
					if (w instanceof WarningDialog && w.isShowing()) {
						shown.set((WarningDialog) w);
						// OK is pressed later on the event thread, where the step's modal warning
						// keeps events running.
						EventQueue.invokeLater(() -> ((Button) w.getComponent(1)).dispatchEvent(new ActionEvent(w.getComponent(1), ActionEvent.ACTION_PERFORMED, "OK")));
						break;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		// A modal warning blocks the step here until the closer presses OK.
		step.run();
		// When no warning came, this waits out the closer's 5 seconds and the result is null.
		closer.join();
		return shown.get();
	}

	protected static String message(WarningDialog d) {
		return ((Label) d.getComponent(0)).getText();
	}

	/** Waits until the event thread has handled all that is queued, repaints among it. */
	protected static void settle() throws Exception {
		// Flushes the toolkit, then loops until the queue is found empty twice in a row; any event
		// found resets the count.
		Toolkit.getDefaultToolkit().sync();
		EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		for (int empty = 0; empty < 2; empty = queue.peekEvent() == null ? empty + 1 : 0) {
			onEdt(() -> { });
			Thread.sleep(50);
		}
	}
}
