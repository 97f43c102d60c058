/*
 * Checks both ways the program starts: as a program in a separate JVM, and as an applet placed in
 * a frame inside the test process. After each test every frame is disposed on the event thread, so
 * no window carries over.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The two starts: the program and the applet page. */
public class StartsTest {

	@After
	public void closeWindows() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) f.dispose();
		});
	}

	/** Starts the program in this process, reports the window it opens and closes it. */
	public static class StartAndClose {
		/**
		 * Runs as a child process and prints whether the window shows, followed by its first three
		 * menu labels. If closing the window ends the program, "still running" is never printed.
		 */
		public static void main(String[] args) throws Exception {
			Curvegeneration.main(args);
			EventQueue.invokeAndWait(() -> {
				Frame window = CurveWindow.getFrame(Curvegeneration.cp);
				MenuBar menus = window.getMenuBar();
				System.out.println(window.isShowing() + " " + menus.getMenu(0).getLabel() + " " + menus.getMenu(1).getLabel() + " " + menus.getMenu(2).getLabel());
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			});
			Thread.sleep(10000);
			System.out.println("still running");
		}
	}

	@Test
	public void mainOpensTheCurveWindowAndClosingItEndsTheProgram() throws Exception {
		// Starts the nested class with the same java executable and class path as the test run,
		// with error output merged into standard output.
		Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), StartAndClose.class.getName())
				.redirectErrorStream(true).start();
		// 30 seconds leaves room for the 10-second sleep, and a process still alive after that is
		// killed.
		boolean ended = program.waitFor(30, TimeUnit.SECONDS);
		if (!ended) program.destroyForcibly();
		assertTrue(ended);
		String output = new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, program.exitValue());
		assertTrue(output, output.contains("true File Language Graphics"));
		assertTrue(output, !output.contains("still running"));
	}

	@Test
	public void theAppletShowsItsManualPageAndOpensTheCurveWindow() throws Exception {
		Curvegeneration applet = new Curvegeneration();
		EventQueue.invokeAndWait(() -> {
			Frame host = new Frame();
			host.add(applet, BorderLayout.CENTER);
			// Calls init and then start on the event thread, as an applet host would, before the
			// frame is shown.
			applet.init();
			applet.start();
			host.setSize(700, 500);
			host.setVisible(true);
		});
		assertTrue(CurveWindow.getFrame(Curvegeneration.cp).isShowing());
		assertTrue(applet.manual.isShowing());
		int rows = 0;
		for (Component c : applet.manual.getComponents()) {
			if (c instanceof Curvegeneration.Manual.Manual_Entry) rows++;
		}
		assertEquals(28, rows);
	}
}
