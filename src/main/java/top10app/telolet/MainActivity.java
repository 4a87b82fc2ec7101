/*
 * Builds a list of sound rows from two parallel resource arrays, titles and sound resources, gives
 * each row its own MediaPlayer, and hands the list to a ModelAdapter for the ListView. playSound,
 * stopSound and resetPlay share the one playing reference, and each calls notifyDataSetChanged so
 * the list redraws from the models' play flags.
 */
package top10app.telolet;

import android.app.Activity;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {

    ArrayList<Model> listItem = new ArrayList<>();
    ModelAdapter adapter;
    /**
     * The last player passed to playSound; null until then, and it still points at that player
     * after stopSound.
     */
    MediaPlayer playing;
    InterstitialAd interstitial = new InterstitialAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] judul = getResources().getStringArray(R.array.judul);
        TypedArray suara = getResources().obtainTypedArray(R.array.suara);
        // Loops over judul's length, so suara must have at least as many entries; an entry that is
        // not a resource gives id 0.
        for (int i = 0; i < judul.length; i++) {
            Model model = new Model();
            model.setJudul(judul[i]);
            model.setSuara(suara.getResourceId(i, 0));
            model.setMpTelolet(MediaPlayer.create(this, model.getSuara()));
            model.setPlay(false);
            listItem.add(model);
        }
        // Frees the TypedArray once all ids are read; it must not be read after this.
        suara.recycle();

        adapter = new ModelAdapter(this, listItem);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    public void resetPlay() {
        stopSound();
        for (Model model : listItem) {
            model.setPlay(false);
        }
    }

    public void playSound(MediaPlayer mp) {
        playing = mp;
        // Rewinding first makes every play begin at the start, even after stopSound paused it
        // midway.
        mp.seekTo(0);
        mp.start();
        adapter.notifyDataSetChanged();
    }

    public void stopSound() {
        if (playing != null) {
            // Pause rather than stop keeps the player prepared, so a later start() works without
            // prepare().
            playing.pause();
        }
        adapter.notifyDataSetChanged();
    }

    public void loadInterstitial() {
        interstitial.loadAd();
    }

    public void showInterstitial() {
        // Does nothing until loadInterstitial has run, and show() clears the loaded flag again.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
