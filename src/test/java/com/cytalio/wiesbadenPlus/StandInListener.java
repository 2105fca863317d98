package com.cytalio.wiesbadenPlus;

import java.io.File;
import java.net.Socket;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Starts the content stand-in (stubs/server) as its own process before the tests run and stops
 * it after them; surefire hands its paths in as system properties.
 */
public class StandInListener extends RunListener {
	private Process server;

	@Override
	public void testRunStarted(Description description) throws Exception {
		File log = new File(System.getProperty("screenshot.dir"), "content-stand-in.log");
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				System.getProperty("standin.server"), System.getProperty("standin.content"),
				System.getProperty("standin.keystore"), System.getProperty("standin.pass"))
				.redirectErrorStream(true).redirectOutput(log).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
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

	@Override
	public void testRunFinished(Result result) throws Exception {
		server.destroy();
		server.waitFor();
	}
}
