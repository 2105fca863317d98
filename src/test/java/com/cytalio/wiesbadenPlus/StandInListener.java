/*
 * Keeps a local content server running around the whole JUnit run. start launches it as a child
 * JVM, records its pid, and waits until it accepts connections on both HTTP and HTTPS before any
 * test goes on; stop finds it by that pid and waits for it to exit. Because start and stop work
 * only through the standin.pid property, a test can stop the server and restart it, and the next
 * stop still finds the new process.
 */
package com.cytalio.wiesbadenPlus;

import java.io.File;
import java.net.Socket;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Starts the content stand-in (stubs/server) as its own process before the tests run and stops
 * it after them; surefire hands its paths in as system properties. The running stand-in's pid is
 * kept in the system property standin.pid, so a test can stop and start it too.
 */
public class StandInListener extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		start();
	}

	@Override
	public void testRunFinished(Result result) {
		stop();
	}

	static void start() throws Exception {
		File log = new File(System.getProperty("screenshot.dir"), "content-stand-in.log");
		// Output is appended, so a restart during the run adds to the same log rather than
		// replacing it.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				System.getProperty("standin.server"), System.getProperty("standin.content"),
				System.getProperty("standin.keystore"), System.getProperty("standin.pass"))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
		System.setProperty("standin.pid", String.valueOf(server.pid()));
		// Ends the child if the JVM exits without testRunFinished; each start adds one more hook.
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// Up to 300 tries 100 ms apart, about 30 s; the run fails at once if the process dies, and
		// only when ports 80 and 443 both accept does start return.
		for (int i = 0; i < 300; i++) {
			if (!server.isAlive()) {
				throw new IllegalStateException("content stand-in did not start, see " + log);
			}
			try (Socket http = new Socket("127.0.0.1", 80); Socket https = new Socket("127.0.0.1", 443)) {
				return;
			} catch (java.io.IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("content stand-in did not answer, see " + log);
	}

	static void stop() {
		// Throws if standin.pid was never set, i.e. start never ran; an already-ended process is
		// skipped. join blocks until exit so that a following start can bind the ports again.
		ProcessHandle.of(Long.parseLong(System.getProperty("standin.pid"))).ifPresent(server -> {
			server.destroy();
			server.onExit().join();
		});
	}
}
