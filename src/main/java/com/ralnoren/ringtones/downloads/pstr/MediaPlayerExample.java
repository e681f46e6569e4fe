/*
 * Plays one ringtone streamed from a category folder on a remote server and lets the user download
 * it, set it as the ringtone or set it as the alarm tone. The intent extras and the saved
 * "song_pos" preference (1 to 4) pick the folder and artwork, and initializeViews builds the
 * MediaPlayer and starts the updateSeekBarTime loop. The static mediaPlayer, with finalTime and
 * timeElapsed in milliseconds, is shared by the play, forward, rewind and seek-bar code. The
 * ringtone button opens Dialogbox_listview. Each dialog choice first queues a download through
 * saveFile and then registers the file in MediaStore.
 */
package com.ralnoren.ringtones.downloads.pstr;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class MediaPlayerExample extends Activity {

    /**
     * Category base addresses; the button handler copies one into ringtogetname using the same
     * song_pos mapping (1 mantra, 2 arati, 3 garba, 4 god song).
     */
    public static String MANTRA_URL = "http://ringtones.example/ringtone/mnt";
    public static String ARATI_URL = "http://ringtones.example/ringtone/art";
    public static String GARBA_URL = "http://ringtones.example/ringtone/gra";
    public static String GOD_SONG_URL = "http://ringtones.example/ringtone/ring";

    Button btn_rington;
    Button btn_song;
    String page;
    String allsong;
    ImageButton media_play;
    /**
     * False while playing and true while paused; play() flips it on each tap.
     */
    Boolean check_status = false;
    private SeekBar seekbar;
    /**
     * Playback position and length in milliseconds, refreshed every 100 ms by updateSeekBarTime
     * and read by forward and rewind.
     */
    int timeElapsed = 0;
    private double finalTime = 0;
    /**
     * Skip step for forward and rewind: 2000 ms, or two seconds per tap.
     */
    private int forwardTime = 2000;
    private int backwardTime = 2000;
    /**
     * Static, so this player is reachable outside any one activity instance; onDestroy and
     * onBackPressed release it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Runs updateSeekBarTime on the main thread, so the seek bar and text views can be changed
     * safely from it.
     */
    private Handler durationHandler = new Handler();
    public TextView songName, duration;
    int CountArray = 0;
    int position;
    int id = 0;
    Context context;
    Handler myHandler = new Handler();
    String name;
    String product;
    ImageView mp3Image;
    FrameLayout adBar;
    SharedPreferences preferences;
    /**
     * While true, setMyAlaramtone inserts a new MediaStore row; after its first insert it reuses
     * the stored update Uri.
     */
    boolean checkset_mp3 = true;
    /**
     * One ContentValues shared by both ringtone setters, so flags put by one call (IS_ALARM,
     * IS_RINGTONE) stay in it for later inserts.
     */
    ContentValues values = new ContentValues();
    String ringtogetname;
    /**
     * MediaStore row Uri from the latest insert; the else branches pass it to RingtoneManager
     * again.
     */
    Uri update;
    String songgg;
    int oneTimeOnly = 0;


    /**
     * Sets up the ad banner, play button and preferences, then hands off to initializeViews, which
     * needs preferences to be set first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adBar = (FrameLayout) findViewById(R.id.adBar);

        // The banner is only requested when BannerAndFullAD reports a network.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            BannerAndFullAD.LoadBannerAd(adBar, getApplicationContext());
        }

        mp3Image = (ImageView) findViewById(R.id.mp3Image);
        media_play = (ImageButton) findViewById(R.id.media_play);
        // The pause image shows at start, since initializeViews starts playback right away and
        // check_status begins as false.
        media_play.setBackgroundResource(R.drawable.pause);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // getActionBar can return null with some themes; the catch keeps that from stopping the
        // screen.
        try {
            ActionBar actionBar = getActionBar();
            actionBar.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run after preferences and mp3Image are set, because the playback branches read the
        // preference and change the image.
        initializeViews();
    }


    /**
     * Reads the intent extras, and for the "Pluse" page starts streaming the chosen file, then
     * wires the seek bar and ringtone button. The song_pos value picks the folder: 1 mnt, 2 art, 3
     * gra, 4 ring. Any other value starts no player.
     */
    public void initializeViews() {
        page = getIntent().getStringExtra("Page");
        product = getIntent().getStringExtra("product");
        Bundle extras = getIntent().getExtras();
        // COUNTARRAY is stored minus one, so an extra of 10 gives 9.
        CountArray = extras.getInt("COUNTARRAY");
        CountArray--;
        id = extras.getInt("MUSIC_ID");
        position = extras.getInt("song");
        allsong = getIntent().getStringExtra("NAME");
        // page comes straight from the "Page" extra; if that extra is absent, page is null and
        // equalsIgnoreCase throws.
        if (page.equalsIgnoreCase("Pluse")) {

            // Each branch below follows the same steps: build the player, prepare it synchronously
            // (this blocks until the stream is ready), start it, show the category art and begin
            // the 100 ms seek-bar loop.
            if (preferences.getInt("song_pos", 0) == 1) {
                try {
                    mediaPlayer = new MediaPlayer();
                    // Spaces become %20 so the name fits in a URL, for example "my tone.mp3"
                    // becomes "my%20tone.mp3".
                    mediaPlayer.setDataSource(this, Uri.parse("http://ringtones.example/ringtone/mnt/" + product.replace(" ", "%20")));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mp3Image.setBackgroundResource(R.drawable.mantra);
                    // Duration is read after a synchronous prepare, so finalTime holds the real
                    // length before the seek bar's max is set below.
                    finalTime = mediaPlayer.getDuration();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    durationHandler.postDelayed(updateSeekBarTime, 100);

                    mediaPlayer.prepareAsync();

                } catch (IOException e) {
                    // An IOException from setDataSource or prepare is taken as a network failure;
                    // the user sees a toast and the activity closes.
                    Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                    finish();
                } catch (Exception e) {

                }
            } else if (preferences.getInt("song_pos", 0) == 2) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(this, Uri.parse("http://ringtones.example/ringtone/art/" + product.replace(" ", "%20")));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mp3Image.setBackgroundResource(R.drawable.arati);
                    finalTime = mediaPlayer.getDuration();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                    finish();
                } catch (Exception e) {

                }
            } else if (preferences.getInt("song_pos", 0) == 3) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(this, Uri.parse("http://ringtones.example/ringtone/gra/" + product.replace(" ", "%20")));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mp3Image.setBackgroundResource(R.drawable.graba);
                    finalTime = mediaPlayer.getDuration();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    durationHandler.postDelayed(updateSeekBarTime, 100);

                    mediaPlayer.prepareAsync();

                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                    finish();
                } catch (Exception e) {

                }
            } else if (preferences.getInt("song_pos", 0) == 4) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(this, Uri.parse("http://ringtones.example/ringtone/ring/" + product.replace(" ", "%20")));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    finalTime = mediaPlayer.getDuration();
                    mp3Image.setBackgroundResource(R.drawable.god);
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                    finish();
                } catch (Exception e) {

                }
            }
        }

        duration = (TextView) findViewById(R.id.songDuration);
        seekbar = (SeekBar) findViewById(R.id.seekBar);
        // The max uses finalTime as it stands now: the track length, or 0 when no branch started a
        // player.
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(false);
        btn_rington = (Button) findViewById(R.id.btn_ringtone);
        // Choosing the source base for the selected category, then opening the action dialog.
        btn_rington.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.equalsIgnoreCase("Pluse")) {

                    if (preferences.getInt("song_pos", 0) == 1) {
                        ringtogetname = MANTRA_URL;
                    } else if (preferences.getInt("song_pos", 0) == 2) {
                        ringtogetname = ARATI_URL;
                    } else if (preferences.getInt("song_pos", 0) == 3) {
                        ringtogetname = GARBA_URL;
                    } else if (preferences.getInt("song_pos", 0) == 4) {
                        ringtogetname = GOD_SONG_URL;
                    }

                }
                // The dialog opens even when the page is not "Pluse", in which case ringtogetname
                // keeps its earlier value.
                Dialogbox_listview();
            }
        });
    }

    /**
     * Queues a DownloadManager request that saves the current product from its category folder
     * into the public GodRingtones directory, under the product name. enqueue returns once the
     * request is queued; the system download service writes the file later.
     */
    private void saveFile() {
        boolean closeNeeded = false;

        InputStream is = null;
        try {
            // The same song_pos mapping as playback, so the saved file matches the track being
            // heard.
            if (page.equalsIgnoreCase("Pluse")) {
                if (preferences.getInt("song_pos", 0) == 1) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    new File(Environment.getExternalStorageDirectory()
                            + "/GodRingtones/");

                    Uri uri = Uri.parse("http://ringtones.example/ringtone/mnt/" + product.replace(" ", "%20"));
                    DownloadManager.Request mRequest = new DownloadManager.Request(uri);
                    // Only the mantra request lists mobile and Wi-Fi networks; the other three
                    // keep DownloadManager's default network rules.
                    mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    // The destination is the GodRingtones folder plus the product name; the
                    // setters below look for the file at the same "/sdcard/GodRingtones/" +
                    // product path.
                    mRequest.setDescription("My Download").setTitle("Ringtones").setDestinationInExternalPublicDir("/GodRingtones/", product);
                    downloadManager.enqueue(mRequest);
                } else if (preferences.getInt("song_pos", 0) == 2) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    new File(Environment.getExternalStorageDirectory()
                            + "/GodRingtones/");

                    Uri uri = Uri.parse("http://ringtones.example/ringtone/art/" + product.replace(" ", "%20"));
                    DownloadManager.Request mRequest = new DownloadManager.Request(uri);
                    mRequest.setDescription("My Download").setTitle("Ringtones").setDestinationInExternalPublicDir("/GodRingtones/", product);
                    downloadManager.enqueue(mRequest);

                } else if (preferences.getInt("song_pos", 0) == 3) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    new File(Environment.getExternalStorageDirectory()
                            + "/GodRingtones/");

                    Uri uri = Uri.parse("http://ringtones.example/ringtone/gra/" + product.replace(" ", "%20"));
                    DownloadManager.Request mRequest = new DownloadManager.Request(uri);
                    mRequest.setDescription("My Download").setTitle("Ringtones").setDestinationInExternalPublicDir("/GodRingtones/", product);
                    downloadManager.enqueue(mRequest);

                } else if (preferences.getInt("song_pos", 0) == 4) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    new File(Environment.getExternalStorageDirectory()
                            + "/GodRingtones/");

                    Uri uri = Uri.parse("http://ringtones.example/ringtone/ring/" + product.replace(" ", "%20"));
                    DownloadManager.Request mRequest = new DownloadManager.Request(uri);
                    mRequest.setDescription("My Download").setTitle("Ringtones").setDestinationInExternalPublicDir("/GodRingtones/", product);
                    downloadManager.enqueue(mRequest);

                }
            }

            byte[] data = new byte[is.available()];

            while (is.read(data) != -1) ;

            // Every exception from here down, including Throwable, is logged or dropped, so
            // saveFile never throws to the dialog handler.
            writefile(data, "/sdcard/GodRingtones/" + ringtogetname);
            Log.i("setring", "success");

            if (closeNeeded == true) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.i("setring", e.getMessage());
                }
            }

        } catch (IOException e) {

            Log.i("setring", e.getMessage());
            if (closeNeeded == true) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Log.i("setring", ex.getMessage());
                }
            }
        } catch (Throwable t) {
            if (closeNeeded == true) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.i("setring", e.getMessage());
                }
            }

        }
    }


    /**
     * Creates the file at the given path if needed and overwrites it with data; any IOException is
     * dropped and nothing is written.
     */
    public void writefile(byte[] data, String name) {

        try {
            File file = new File(name);

            // createNewFile returns false when the file exists; the stream below still truncates
            // and rewrites it.
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Requests a full-screen ad, then shows three choices: index 0 ringtone, 1 save only, 2 alarm
     * tone. Each choice checks the network before it calls saveFile.
     */
    protected void Dialogbox_listview() {
        BannerAndFullAD.loadFullScreenAd(getApplicationContext());
        final CharSequence[] items = {"Set As Ringtone", "Save", "Set As Alaramtone"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color='#A21717'> Ringtone</font>"));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // The item index follows the order of the items array above.
                switch (item) {
                    case 0:
                        try {
                            // The ringtone is set right after the download is queued, so it points
                            // at the path the download will fill.
                            if (isNetworkAvailable()) {
                                saveFile();
                                setMyRingtone();

                            } else {
                                Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        break;
                    case 1:
                        try {
                            if (isNetworkAvailable()) {
                                saveFile();
                                Toast.makeText(MediaPlayerExample.this, "Saved..", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        break;
                    case 2:
                        try {
                            if (isNetworkAvailable()) {
                                saveFile();
                                setMyAlaramtone();
                                Toast.makeText(MediaPlayerExample.this, "Alaram Tone..", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        break;


                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Registers "/sdcard/GodRingtones/" + product in MediaStore as an alarm and makes it the
     * default alarm. Only the first call inserts; later calls reuse the stored update Uri.
     */
    protected void setMyAlaramtone() {


        if (checkset_mp3) {

            File k = new File("/sdcard/GodRingtones/" + product);

            // DATA and TITLE both come from the same file: the full path and the bare file name.
            values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, k.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            // The duration is a fixed value, not read from the file.
            values.put(MediaStore.Audio.Media.DURATION, 230);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);

            // Picks the audio content table (internal or external) that matches where this path
            // lives.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
            // Deleting any row with the same path before inserting keeps a repeated set from
            // leaving two entries for one file.
            getContentResolver().delete(
                    uri,
                    MediaStore.MediaColumns.DATA + "=\"" + k.getAbsolutePath() + "\"",
                    null);

            // The returned Uri is kept in update so the else branch can set the default without
            // another insert.
            Uri newUri = getContentResolver().insert(uri, values);
            update = newUri;
            RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
                    RingtoneManager.TYPE_ALARM, newUri);

            // Cleared so the next call, from either setter, skips the insert and reuses update.
            checkset_mp3 = false;
        } else {
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
                    RingtoneManager.TYPE_ALARM, update);

        }

    }

    /**
     * Registers the file as a ringtone and sets it as the default ringtone with a confirmation
     * toast, then sets the default again from update.
     */
    public void setMyRingtone() {

        Log.d("setmyringtone", "ring");

        // checkset_mp3 is set back to true inside this branch, so this method keeps inserting
        // until setMyAlaramtone clears the flag.
        if (checkset_mp3) {

            File k = new File("/sdcard/GodRingtones/" + product);

            values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, k.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.DURATION, 230);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
            getContentResolver().delete(
                    uri,
                    MediaStore.MediaColumns.DATA + "=\"" + k.getAbsolutePath() + "\"",
                    null);

            Uri newUri = getContentResolver().insert(uri, values);
            update = newUri;
            RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
                    RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(MediaPlayerExample.this, "Set as  ringtone", Toast.LENGTH_SHORT).show();

            checkset_mp3 = true;
        }

        // Runs on every call: when the insert branch ran, update equals newUri, so the same
        // default is set a second time.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

        RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
                RingtoneManager.TYPE_RINGTONE, update);

    }

    /**
     * onClick target for the play button: the first tap pauses and shows the play image, and the
     * next tap resumes and restarts the seek-bar loop.
     */
    public void play(View view) {


        if (!check_status) {
            media_play.setBackgroundResource(R.drawable.play);
            // Reads the length on pause so forward() checks against the current duration.
            finalTime = mediaPlayer.getDuration();
            mediaPlayer.pause();
            check_status = true;
        } else if (check_status) {

            mediaPlayer.start();
            media_play.setBackgroundResource(R.drawable.pause);
            timeElapsed = mediaPlayer.getCurrentPosition();
            // Resuming posts the updater again, since a paused player needs the loop active once
            // more to move the seek bar.
            durationHandler.postDelayed(updateSeekBarTime, 100);
            seekbar.setProgress(timeElapsed);
            check_status = false;
        }
    }

    /**
     * Moves ahead 2 s only if the new position stays inside the track: at 5000 ms with a 6000 ms
     * track, 7000 > 6000, so no seek.
     */
    public void forward(View view) {

        if ((timeElapsed + forwardTime) <= finalTime) {
            timeElapsed = timeElapsed + forwardTime;
            mediaPlayer.seekTo(timeElapsed);
        }
    }

    /**
     * Moves back 2 s only if the result is above zero: at 1500 ms the result is -500, and at 2000
     * ms it is 0, so neither seeks.
     */
    public void rewind(View view) {
        if ((timeElapsed - backwardTime) > 0) {
            timeElapsed = timeElapsed - backwardTime;
            mediaPlayer.seekTo(timeElapsed);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Stop and release happen only while playing; a paused player is left for onDestroy to
        // release.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

    }

    /**
     * Releases the shared static player whenever the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Every 100 ms, refreshes the remaining time text and the seek bar from the player. The repost
     * sits inside the try, so an exception ends the loop.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            try {

                finalTime = mediaPlayer.getDuration();
                timeElapsed = mediaPlayer.getCurrentPosition();
                double time_remaining = finalTime - timeElapsed;

                // Remaining time split into minutes and leftover seconds, for example 125000 ms
                // gives 2 min and 125 - 120 = 5 sec, shown as "2 min, 5 sec".
                duration.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) time_remaining),
                        TimeUnit.MILLISECONDS.toSeconds((long) time_remaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time_remaining))
                ));

                // The progress is in milliseconds, the same unit as the seek bar max set from
                // finalTime.
                seekbar.setProgress(timeElapsed);

                //repeat yourself that again in 100 miliseconds
                durationHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Reports true only when a network exists and is connected; a null active network means
     * offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
