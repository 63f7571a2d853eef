/*
 * Adapter for a flat list of Items in which type 0 rows are tone headers and a type 1 row directly
 * after a header holds that tone's actions. Header rows play or stop a raw tone through the shared
 * RingtoneActivity.mediaPlayer, and the static ringtone name marks which header shows as playing.
 * Tapping a header's title or more icon toggles its action row by moving it between data and the
 * header's invisibleChildren, collapsing other expanded headers before expanding. Action rows pass
 * the file and display name to SetTone with a type code, after checking the write-settings or
 * contact permissions.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.Const;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.SetTone;
import com.pelvotro.keyboardforiphone13.keyboardUI.RingtoneActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongConstant")
public class ExpandableRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, set by the constructor and shared by all instances; it serves permission checks,
     * audio, resources and dialogs.
     */
    public static Context _context;
    public static RingtoneActivity activity;
    /**
     * Incremented each time a header is expanded.
     */
    public static int adCount;
    /**
     * File name of the tone last started here, or null after a stop; rows compare it with
     * Item.fileName to decide which header shows as playing.
     */
    public static String ringtone;
    public AudioManager audioManager;
    // Per header position: true while its child row is shown
    public boolean[] expanded;
    public boolean[] r111;
    public List<Item> data;
    public AudioFocusRequest mFocusRequest;
    public AudioAttributes mPlaybackAttributes;
    /**
     * item_ad and listHeaderViewHolder_ad hold the header whose title or more icon was tapped most
     * recently.
     */
    public Item item_ad;
    public ListHeaderViewHolder listHeaderViewHolder_ad;

    /**
     * Once playback ends isPlaying is false, so rebinding every row turns the playing header back
     * to the play icon.
     */
    public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            notifyDataSetChanged();
        }
    }


    /**
     * No action of its own; AlertDialog closes the dialog when a button is pressed.
     */
    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface d, int i) {
        }
    }

    public class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public Item rItem;
        public CustomTextView header_title;
        public RelativeLayout relativeLayout;
        public ImageView btn_play;
        public EqualizerView equalizer;
        public ImageView imgMore;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            this.header_title = (CustomTextView) itemView.findViewById(R.id.header_title);
            this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeFull);
            this.btn_play = (ImageView) itemView.findViewById(R.id.btn_play);
            this.equalizer = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
            this.imgMore = (ImageView) itemView.findViewById(R.id.moreImg);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public Item cItem;
        public TextView child;
        public RelativeLayout relViewAlarm;
        public RelativeLayout relViewContact;
        public RelativeLayout relViewNotification;
        public RelativeLayout relViewRingtone;
        public RelativeLayout relViewShare;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.child = (TextView) itemView.findViewById(R.id.txt);
            this.relViewNotification = (RelativeLayout) itemView.findViewById(R.id.relativeViewNotification);
            this.relViewAlarm = (RelativeLayout) itemView.findViewById(R.id.relativeViewAlaram);
            this.relViewRingtone = (RelativeLayout) itemView.findViewById(R.id.relativeViewRingtone);
            this.relViewContact = (RelativeLayout) itemView.findViewById(R.id.relativeViewContact);
            this.relViewShare = (RelativeLayout) itemView.findViewById(R.id.relativeViewShare);
        }
    }

    public boolean checkContactPermission() {
        // Both contact permissions must be granted.
        return ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestContactPermission() {
        // Request code 1; the answer arrives in the activity's permission result callback, and the
        // cast holds because the constructor takes a RingtoneActivity.
        ActivityCompat.requestPermissions((Activity) _context, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);
    }

    public ExpandableRecyclerView(RingtoneActivity activity, List<Item> data) {
        _context = activity;
        this.data = data;
        // expanded is sized to the list length at construction and indexed by list position.
        this.expanded = new boolean[data.size()];
        this.r111 = new boolean[data.size()];
        ExpandableRecyclerView.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Item s = data.get(position);
        // Type 0 binds a header and type 1 an action row; any other type is left unbound.
        int type = s.type;
        if (type != 0) {
            if (type != 1) {
                return;
            }
            ChildViewHolder childViewHolder = (ChildViewHolder) viewHolder;
            childViewHolder.cItem = s;
            childViewHolder.child.setText(data.get(position).dText);
            childViewHolder.relViewAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position - 1 is the header's position, since an action row sits directly
                    // after its header; this view passes type 4, notification passes 2 and
                    // ringtone passes 1.
                    setdefault(s.fileName, s.dText, 4, _context, position - 1);
                }
            });
            childViewHolder.relViewNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setdefault(s.fileName, s.dText, 2, _context, position - 1);
                }
            });
            childViewHolder.relViewRingtone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setdefault(s.fileName, s.dText, 1, _context, position - 1);
                }
            });
            childViewHolder.relViewContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is written to Const before the permission check, so it is set
                    // whether SetTone runs now or permission is requested instead.
                    Const.selFile = s.fileName;
                    Const.selTone = s.dText;
                    Const.onlineUrl = null;
                    if (checkContactPermission()) {
                        // Code 100 runs only when both contact permissions are held; otherwise
                        // permission is requested and SetTone is not started from this tap.
                        SetTone setTone = new SetTone(s.fileName, s.dText, null, 100, _context);
                        setTone.execute("");
                        return;
                    }
                    requestContactPermission();
                }
            });
            childViewHolder.relViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing uses code 101 and needs no permission check.
                    SetTone setTone = new SetTone(s.fileName, s.dText, null, 101, _context);
                    setTone.execute("");
                }
            });
            return;
        }
        final ListHeaderViewHolder header = (ListHeaderViewHolder) viewHolder;
        header.rItem = s;
        header.header_title.setText(s.dText);
        // Views are recycled, so each header is first reset to the idle look; otherwise a row last
        // bound as playing would keep the equalizer and pause icon.
        header.equalizer.stopBars();
        header.equalizer.setVisibility(View.GONE);
        header.btn_play.setImageResource(R.drawable.ic_play);
        header.imgMore.setVisibility(View.VISIBLE);
        // A header shows as playing only when the shared player is playing and ringtone names this
        // header's file.
        if (RingtoneActivity.mediaPlayer.isPlaying() && ringtone.equals(s.fileName)) {
            header.equalizer.animateBars();
            header.equalizer.setVisibility(View.VISIBLE);
            header.btn_play.setImageResource(R.drawable.ic_pause);
            header.imgMore.setVisibility(View.GONE);
        }
        header.btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header that is playing stops it; tapping any other header replaces
                // the current tone with this one.
                if (RingtoneActivity.mediaPlayer.isPlaying() && ringtone.equals(s.fileName)) {
                    ringtone = null;
                    RingtoneActivity.mediaPlayer.stop();
                    header.equalizer.stopBars();
                    header.equalizer.setVisibility(View.GONE);
                    header.btn_play.setVisibility(View.VISIBLE);
                    header.imgMore.setVisibility(View.VISIBLE);
                    ((ImageView) view).setImageResource(R.drawable.ic_play);
                    // A full rebind is needed because the playing look is computed in
                    // onBindViewHolder for every header.
                    notifyDataSetChanged();
                    return;
                }
                ringtone = s.fileName;
                audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
                // The old player is released before a new one is created, since a released
                // MediaPlayer cannot be started again.
                if (RingtoneActivity.mediaPlayer != null) {
                    RingtoneActivity.mediaPlayer.stop();
                    RingtoneActivity.mediaPlayer.reset();
                    RingtoneActivity.mediaPlayer.release();
                }
                // The raw resource name is the file name cut at its last dot, so "tone.mp3" looks
                // up raw/tone; the name must contain a dot, or lastIndexOf gives -1 and substring
                // throws.
                RingtoneActivity.mediaPlayer = MediaPlayer.create(_context, _context.getResources().getIdentifier(ringtone.substring(0, ringtone.lastIndexOf('.')), "raw", _context.getPackageName()));
                // Focus is requested before start, but playback starts whatever the request
                // returns.
                requestAudioFocus();
                RingtoneActivity.mediaPlayer.start();
                notifyDataSetChanged();
                // The completion listener is attached to the new player, since every start creates
                // a fresh MediaPlayer.
                RingtoneActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
            }
        });
        header.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listHeaderViewHolder_ad = header;
                item_ad = s;
                // A null invisibleChildren means the action row is in the list, so this tap
                // collapses; a non-null list holds the hidden row and this tap expands.
                if (s.invisibleChildren == null) {
                    // Collapse: move the child row out of the list
                    s.invisibleChildren = new ArrayList<>();
                    int idx = data.indexOf(header.rItem);
                    int next = idx + 1;
                    int removed = 1;
                    // A row is removed only if the next one is type 1. For example, a header at 2
                    // with its action row at 3 removes index 3 and reports one row removed at 3.
                    if (data.size() > next && data.get(next).type == 1) {
                        s.invisibleChildren.add(data.remove(next));
                    } else {
                        notifyItemRangeRemoved(next, 0);
                        expanded[idx] = false;
                        removed = 0;
                    }
                    // removed is the number of rows actually removed, 1 or 0.
                    notifyItemRangeRemoved(next, removed);
                    expanded[idx] = false;
                    return;
                }
                // Collapse every other expanded header first
                for (int i = 0; i < expanded.length; i++) {
                    Item other = data.get(i);
                    if (expanded[i]) {
                        other.invisibleChildren = new ArrayList<>();
                        int next = i + 1;
                        int removed;
                        if (data.size() > next && data.get(next).type == 1) {
                            other.invisibleChildren.add(data.remove(next));
                            removed = 1;
                        } else {
                            notifyItemRangeRemoved(next, 0);
                            expanded[i] = false;
                            removed = 0;
                        }
                        notifyItemRangeRemoved(next, removed);
                        expanded[i] = false;
                    }
                }
                // Looked up again because removing an earlier header's row shifts this one. For
                // example, with another expanded header at 0 (row at 1) and this header at 2, this
                // header moves to 1 and its row goes back in at 2.
                int headerIndex = data.indexOf(header.rItem);
                int insertAt = headerIndex + 1;
                for (Item child : s.invisibleChildren) {
                    data.add(insertAt, child);
                    insertAt++;
                }
                // Inserted count is insertAt - headerIndex - 1. E.g. a header at 4 with one child
                // leaves insertAt at 6, so 1 row is inserted at 5.
                notifyItemRangeInserted(headerIndex + 1, insertAt - headerIndex - 1);
                // Reset to null so the next tap on this header collapses it again.
                s.invisibleChildren = null;
                expanded[headerIndex] = true;
                adCount++;
            }
        });
        // Same toggle as the more icon, so a tap on the title or on the icon has the same effect.
        header.header_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listHeaderViewHolder_ad = header;
                item_ad = s;
                if (s.invisibleChildren == null) {
                    // Collapse: move the child row out of the list
                    s.invisibleChildren = new ArrayList<>();
                    int idx = data.indexOf(header.rItem);
                    int next = idx + 1;
                    int removed = 1;
                    if (data.size() > next && data.get(next).type == 1) {
                        s.invisibleChildren.add(data.remove(next));
                    } else {
                        notifyItemRangeRemoved(next, 0);
                        expanded[idx] = false;
                        removed = 0;
                    }
                    notifyItemRangeRemoved(next, removed);
                    expanded[idx] = false;
                    return;
                }
                // Collapse every other expanded header first
                for (int i = 0; i < expanded.length; i++) {
                    Item other = data.get(i);
                    if (expanded[i]) {
                        other.invisibleChildren = new ArrayList<>();
                        int next = i + 1;
                        int removed;
                        if (data.size() > next && data.get(next).type == 1) {
                            other.invisibleChildren.add(data.remove(next));
                            removed = 1;
                        } else {
                            notifyItemRangeRemoved(next, 0);
                            expanded[i] = false;
                            removed = 0;
                        }
                        notifyItemRangeRemoved(next, removed);
                        expanded[i] = false;
                    }
                }
                int headerIndex = data.indexOf(header.rItem);
                int insertAt = headerIndex + 1;
                for (Item child : s.invisibleChildren) {
                    data.add(insertAt, child);
                    insertAt++;
                }
                notifyItemRangeInserted(headerIndex + 1, insertAt - headerIndex - 1);
                s.invisibleChildren = null;
                expanded[headerIndex] = true;
                adCount++;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is Item.type, so 0 inflates a header and 1 an action row; any other type
        // yields null.
        switch (viewType) {
            case 0: {
                View itemDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_header, parent, false);
                return new ListHeaderViewHolder(itemDataView);
            }
            case 1: {
                View itemControlView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child, parent, false);
                return new ChildViewHolder(itemControlView);
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {

        // This value drives both onCreateViewHolder and the type check in onBindViewHolder, so
        // they must agree on 0 and 1.
        return ((Item) this.data.get(position)).type;
    }

    public boolean requestAudioFocus() {
        int focusRequestResult;
        // Returns true only when the request returns 1; API 26 and up build an AudioFocusRequest,
        // and older versions use the listener-based call.
        this.audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            this.mPlaybackAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
            // new Handler() binds focus callbacks to the calling thread's Looper; both focus
            // listeners have empty bodies, so focus changes do not affect playback.
            this.mFocusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(this.mPlaybackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(new AudioFocusListener(), new Handler()).build();
            focusRequestResult = this.audioManager.requestAudioFocus(this.mFocusRequest);
        } else {
            focusRequestResult = this.audioManager.requestAudioFocus(new LegacyAudioFocusListener(), 3, 1);
        }
        if (focusRequestResult == 1) {
            return true;
        }
        return false;
    }

    public class LegacyAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int i) {
        }
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int i) {
        }
    }

    /**
     * From API 23 the system write-settings permission must be held; without it a dialog opens,
     * and its OK button stores the selection in Const and opens the system screen. SetTone runs
     * only when the permission is already held.
     */
    public void setdefault(final String file, final String tone, final int type, final Context context, final int position) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.sys_permission));
            builder.setMessage(context.getString(R.string.permission_msg));
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Const.selFile = file;
                    Const.selTone = tone;
                    Const.selType = type;
                    Const.onlineUrl = null;
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The "package:" URI opens the write-settings screen for this app only; the
                    // result comes back to the static activity with request code 3.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    activity.startActivityForResult(intent, 3);
                }
            });
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), new CancelClickListener());
            builder.create().show();
            return;
        }
        SetTone setTone = new SetTone(file, tone, null, type, context);
        setTone.execute("");
    }
}
