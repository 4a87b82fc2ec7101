/*
 * Drives MainActivity through Robolectric, clicking play and stop buttons in list rows and
 * checking the players, the row views and how many ads were shown. Row views exist only after the
 * main looper has run the list layout, so row idles it on every call. Ads are counted from the log
 * lines the InterstitialAd stub writes under its tag.
 */
package top10app.telolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void open() {
        // Must be set before buildActivity because the players are created in onCreate; 500 is the
        // duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    View row(int i) {
        ShadowLooper.idleMainLooper();
        // getChildAt counts only laid-out children, so i must be a row currently on screen.
        return ((ListView) activity.findViewById(R.id.listView)).getChildAt(i);
    }

    MediaPlayer player(int i) {
        return activity.listItem.get(i).getMpTelolet();
    }

    /**
     * A playing row shows stop, hides play and uses the list_play background; an idle row is the
     * reverse, with list_item.
     */
    void assertRow(int i, boolean playing) {
        View row = row(i);
        assertEquals(playing ? View.VISIBLE : View.GONE, row.findViewById(R.id.btnStop).getVisibility());
        assertEquals(playing ? View.GONE : View.VISIBLE, row.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(playing ? R.drawable.list_play : R.drawable.list_item,
                shadowOf(row.findViewById(R.id.ly_item).getBackground()).getCreatedFromResId());
    }

    int adsShown() {
        // The stub writes one entry per show(), so the size equals the ads shown in this test.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void opensWithTitlesAndPlay() {
        assertEquals("Telolet 2", ((TextView) row(1).findViewById(R.id.txtJudul)).getText().toString());
        assertRow(1, false);
    }

    @Test
    public void playStartsSoundStopsOtherAndShowsAd() {
        row(0).findViewById(R.id.btnPlay).performClick();
        // Starting row 1 must pause row 0's player, and each play click shows one ad, hence 2.
        row(1).findViewById(R.id.btnPlay).performClick();
        assertFalse(player(0).isPlaying());
        assertTrue(player(1).isPlaying());
        assertRow(0, false);
        assertRow(1, true);
        assertEquals(2, adsShown());
    }

    @Test
    public void stopStopsSoundAndPlayRestartsIt() {
        row(0).findViewById(R.id.btnPlay).performClick();
        // Advances 200 ms so the player is partway into its 500 ms sound before stop is clicked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        row(0).findViewById(R.id.btnStop).performClick();
        assertFalse(player(0).isPlaying());
        assertRow(0, false);
        assertEquals(1, adsShown());
        row(0).findViewById(R.id.btnPlay).performClick();
        ShadowLooper.idleMainLooper();
        // Replay rewinds through seekTo(0), and no time has advanced, so the position reads 0.
        assertEquals(0, player(0).getCurrentPosition());
    }

    @Test
    public void endedSoundShowsPlayAgain() {
        row(2).findViewById(R.id.btnPlay).performClick();
        // 600 ms passes the 500 ms duration, so the sound completes and the row must return to its
        // idle look.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertRow(2, false);
        assertEquals(1, adsShown());
    }
}
