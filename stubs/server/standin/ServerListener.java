// Starts the stand-in servers once for the test JVM (surefire's JUnit listener), outside
// Robolectric's sandbox, and sets up the JDK's TLS classes before Robolectric puts its own
// security provider first: the JDK's TLS cannot set up its curves through that provider.
package standin;

import javax.net.ssl.SSLContext;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        SSLContext.getDefault().createSSLEngine();
        StandInServer.start();
    }
}
