package standin;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/** For one test: the stand-in server on a new song folder, with this JVM's HTTP pointed at it. */
public class StandInRule extends ExternalResource {
	private final TemporaryFolder folder = new TemporaryFolder();
	public StandInServer server;

	public File songs() {
		return folder.getRoot();
	}

	@Override
	protected void before() throws Throwable {
		folder.create();
		server = new StandInServer(folder.getRoot());
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@Override
	protected void after() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		folder.delete();
	}
}
