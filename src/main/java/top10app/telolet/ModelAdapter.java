/*
 * Binds a list of Model entries to rows that each show a title and a play or stop button, with the
 * row's look chosen by the entry's play flag. Button presses and playback completion update that
 * flag and call into the hosting MainActivity for sound and interstitial handling. The adapter
 * assumes the host activity is a MainActivity and that every list element is a Model.
 */
package top10app.telolet;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ModelAdapter extends BaseAdapter {

    /**
     * A raw list; getView casts each element to Model.
     */
    ArrayList listItem;
    Activity activity;

    public ModelAdapter(Activity activity, ArrayList listItem) {
        this.activity = activity;
        this.listItem = listItem;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int i) {
        return listItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    static class ViewHolder {
        TextView txtJudul;
        ImageButton btnPlay;
        ImageButton btnStop;
        LinearLayout lyItem;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means nothing to recycle, so a row is inflated and its child views are
        // cached in a ViewHolder tag. A recycled view reuses that tag.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item,null);

            holder.txtJudul = view.findViewById(R.id.txtJudul);
            holder.btnPlay = view.findViewById(R.id.btnPlay);
            holder.btnStop = view.findViewById(R.id.btnStop);
            holder.lyItem = view.findViewById(R.id.ly_item);

            view.setTag(holder);
        } else {
            holder=(ViewHolder) view.getTag();
        }

        // The row is rebound in full on every call, because a recycled view may still show another
        // entry's title and state.
        final Model model = (Model) getItem(position);
        holder.txtJudul.setText(model.getJudul());

        // For example, an entry with play true shows only the stop button and the list_play
        // background.
        if (model.play) {
            holder.btnStop.setVisibility(View.VISIBLE);
            holder.btnPlay.setVisibility(View.GONE);
            holder.lyItem.setBackgroundResource(R.drawable.list_play);
        } else {
            holder.btnPlay.setVisibility(View.VISIBLE);
            holder.btnStop.setVisibility(View.GONE);
            holder.lyItem.setBackgroundResource(R.drawable.list_item);
        }

        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).resetPlay();

                model.setPlay(true);
                ((MainActivity) activity).playSound(model.getMpTelolet());

                ((MainActivity) activity).loadInterstitial();
                ((MainActivity) activity).showInterstitial();
            }
        });

        holder.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before stopSound runs.
                model.setPlay(false);
                ((MainActivity) activity).stopSound();

                ((MainActivity) activity).showInterstitial();
            }
        });

        // The listener is set again on every bind and replaces the one before it. When playback
        // ends, notifyDataSetChanged rebinds the rows, so this row goes back to the play button.
        model.getMpTelolet().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                model.setPlay(false);
                ((MainActivity) activity).adapter.notifyDataSetChanged();

                ((MainActivity) activity).showInterstitial();
            }
        });


        return view;
    }





}
