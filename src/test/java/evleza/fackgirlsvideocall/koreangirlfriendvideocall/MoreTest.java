/*
 * Tests the "more" activity's list against the stub server: a filled list, an empty or failed
 * response, and no network. Each test creates its own server, and stopServer closes it after the
 * test. Requests are counted on the server's requests field, which is how the tests tell whether a
 * fetch was made.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theListShowsTheServersItemsAndATapOpensTheLink() throws Exception {
        server = new StubServer(StubServer.DATA);
        ActivityMore activity = Robolectric.buildActivity(ActivityMore.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recentrecyclerview);
        // The adapter is set once the response arrives, and two rows are expected from the stub
        // data.
        Host.until(() -> list.getAdapter() != null && list.getChildCount() == 2);

        View row = list.getChildAt(1);
        assertEquals("Ringtones", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ringtones for every contact", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
        // A row tap opens an ACTION_VIEW intent carrying the item's link as its data.
        row.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/ringtones", link.getDataString());
    }

    @Test
    public void aStatusOtherThanOneOrAnErrorShowsTheEmptyView() throws Exception {
        File empty = Files.createTempDirectory("more").toFile();
        // A file holding an empty JSON array gives an empty list, which shows tv_no_data and hides
        // the list.
        Files.write(new File(empty, "more_apps.json").toPath(), "[]".getBytes());
        server = new StubServer(empty);
        ActivityMore activity = Robolectric.buildActivity(ActivityMore.class).setup().get();
        View emptyView = activity.findViewById(R.id.tv_no_data);
        Host.until(() -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recentrecyclerview).getVisibility());

        // An error status brings no body at all.
        new File(empty, "more_apps.json").delete();
        View errorView = Robolectric.buildActivity(ActivityMore.class).setup().get().findViewById(R.id.tv_no_data);
        // Waits for the second activity's request to reach the server, so the visibility check
        // that follows comes after the error response.
        Host.until(() -> server.requests == 2);
        Host.until(() -> errorView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineItToastsAndSendsNoRequest() throws Exception {
        server = new StubServer(StubServer.DATA);
        Host.goOffline();
        Robolectric.buildActivity(ActivityMore.class).setup();
        // Offline, the toast is shown during setup itself.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Gives any request that might still be sent time to reach the server before the count is
        // checked.
        Thread.sleep(200);
        assertEquals(0, server.requests);
    }
}
