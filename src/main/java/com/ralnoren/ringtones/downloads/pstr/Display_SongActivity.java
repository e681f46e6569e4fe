/*
 * Fetches a JSON list of song records on a background task and fills four category lists from it.
 * The "song_pos" preference (1 mantra, 2 arati, 3 garba, 4 god song) decides which list the
 * ListView shows. Tapping a row starts MediaPlayerExample with the row's label and index as
 * extras. The activity and its inner classes share static state (records, page, pd,
 * listview_index), and the adapter needs LoadImages to have filled the lists first. Every touch
 * release on the list also advances the interstitial counter in BannerAndFullAD.
 */
package com.ralnoren.ringtones.downloads.pstr;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Display_SongActivity extends Activity {

    /**
     * Category base URLs. The adapter appends a record's file name to one of these to build
     * song_full_path.
     */
    public static final String MANTRA_URL = "http://ringtones.example/ringtone/mnt";
    public static final String ARATI_URL = "http://ringtones.example/ringtone/art";
    public static final String GARBA_URL = "http://ringtones.example/ringtone/gra";
    public static final String GOD_SONG_URL = "http://ringtones.example/ringtone/ring";
    public static String str;
    public static int temp;
    public static ArrayList<RecordName> records;
    Context context;
    Intent i;
    int pos;
    SharedPreferences preferences;
    JSONArray images = null;
    JSONParser jParser = new JSONParser();
    ArrayList<RecordName> data = new ArrayList<RecordName>();
    ArrayList<RecordName> arti = new ArrayList<RecordName>();
    ArrayList<RecordName> god_song = new ArrayList<RecordName>();
    ArrayList<RecordName> mantra = new ArrayList<RecordName>();
    ArrayList<RecordName> garba = new ArrayList<RecordName>();
    /**
     * Counts the entries copied from data into records on the "Pluse" page; it is sent to the
     * player as the COUNTARRAY extra.
     */
    int CountArray = 0;
    static ProgressDialog pd;
    static String page;

    static ArrayList<String> songArray;
    static int position = 0;
    /**
     * Key of the JSON array that holds the records in the server response.
     */
    public static final String TAG_ARRAY = "categories_sms";
    public static ListView listview_index;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display__song);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            ActionBar actionBar = getActionBar();
            actionBar.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A single intent is reused for every row click, so each click overwrites the extras left
        // by the previous one.
        i = new Intent(getApplicationContext(), MediaPlayerExample.class);

        listview_index = (ListView) findViewById(R.id.listview_index);

        // Acting only on ACTION_UP counts each gesture once. Returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        listview_index.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                }
                return false;
            }
        });

        // records is static, so this resets any list left by an earlier instance of the activity.
        records = new ArrayList<>();

        // The "Page" extra is required, because a missing extra leaves page null and the call to
        // equalsIgnoreCase below throws.
        page = getIntent().getStringExtra("Page");

        // The copy into records and the CountArray count happen only for the "Pluse" page; the
        // click handler also launches the player only on that page.
        if (page.equalsIgnoreCase("Pluse")) {

            for (RecordName str : this.data) {
                CountArray++;
                records.add(position, str);
            }

        }

        try {
            // When offline, a toast is shown and no task starts, so the list stays empty until the
            // activity is created again.
            if (isNetworkAvailable()) {
                new LoadImages().execute();
            } else {
                Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        if (networkinfo != null && networkinfo.isConnected()) {
            return true;
        }
        return false;
    }


    public void createProgressBar(Context context, String strMsg) {
        // pd is static and cannot be cancelled, so the user cannot dismiss it until
        // destroyProgressBar runs. Each call replaces the dialog held in pd.
        pd = new ProgressDialog(context);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.setMessage(strMsg);
        pd.setCancelable(false);
        pd.show();
    }

    private void destroyProgressBar() {
        pd.dismiss();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it. The
     * dialog therefore covers the whole fetch, and the lists are filled only after the download
     * finishes.
     */
    class LoadImages extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            createProgressBar(Display_SongActivity.this, "Loading.....");

        }

        @Override
        protected String doInBackground(String... args) {

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest("http://ringtones.example/ringtone/njason.php", "GET", params);

            // A null response makes getJSONArray throw before records is replaced, so records
            // keeps its earlier list. A failure partway through the loop leaves the records parsed
            // so far. Either way null is returned, so onPostExecute cannot tell success from
            // failure.
            try {
                // Getting JSON Array from URL
                images = json.getJSONArray(TAG_ARRAY);
                records = new ArrayList<RecordName>();
                for (int i = 0; i < images.length(); i++) {
                    JSONObject catObj = (JSONObject) images.get(i);
                    RecordName currentRecord = new RecordName();
                    // Every record carries a name for all four categories. getString throws on a
                    // missing key, which stops parsing at that record.
                    currentRecord.setSong(catObj.getString("song"));
                    currentRecord.setGarba(catObj.getString("graba"));
                    currentRecord.setMantra(catObj.getString("mantra"));
                    currentRecord.setArati(catObj.getString("arati"));
                    records.add(currentRecord);
                }
                return null;
            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }
            return null;
        }

        protected void onPostExecute(String strFromDoInBg) {
            destroyProgressBar();

            // Each category takes the first N records, capped by the list size: garba 39, arti 18,
            // mantra 31 and god_song 68. For example, 50 records give garba 39, arti 18, mantra 31
            // and god_song 50.
            for (int i = 0; i < 39 && i < records.size(); i++) {
                garba.add(records.get(i));
            }

            for (int i = 0; i < 18 && i < records.size(); i++) {
                arti.add(records.get(i));
            }

            for (int i = 0; i < 31 && i < records.size(); i++) {
                mantra.add(records.get(i));
            }

            for (int i = 0; i < 68 && i < records.size(); i++) {
                god_song.add(records.get(i));
            }

            // Any value other than 1 to 4, including the default 0, sets no adapter, so the list
            // stays empty.
            if (preferences.getInt("song_pos", 0) == 1) {
                listview_index.setAdapter(new ImageAdapter(getApplicationContext(), mantra));
            } else if (preferences.getInt("song_pos", 0) == 2) {
                listview_index.setAdapter(new ImageAdapter(getApplicationContext(), arti));
            } else if (preferences.getInt("song_pos", 0) == 3) {
                listview_index.setAdapter(new ImageAdapter(getApplicationContext(), garba));
            } else if (preferences.getInt("song_pos", 0) == 4) {
                listview_index.setAdapter(new ImageAdapter(getApplicationContext(), god_song));
            }
        }
    }

    /**
     * Renders one category list. The field shown on each row depends on "song_pos", which must
     * match the list passed in, because rows read that category's field from each record.
     */
    public class ImageAdapter extends BaseAdapter {

        Context context;
        TextView view_text;
        public String abc;
        String abcf;
        String song_full_path;
        private ArrayList<RecordName> records = null;

        public ImageAdapter(Context context, ArrayList<RecordName> records) {
            this.context = context;
            this.records = records;

        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the record, so callers cannot get the record
            // through getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call; convertView is not used, and holder is only a
            // local holder for the label.
            final Holder holder = new Holder();

            final View grid_view = LayoutInflater.from(context).inflate(R.layout.song_layout, null);
            holder.view_text = (TextView) grid_view.findViewById(R.id.view_text);

            if (preferences.getInt("song_pos", 0) == 1) {
                if (records.size() != 0) {
                    final RecordName item = records.get(position);
                    // song_full_path is an adapter field overwritten on every row drawn, so it
                    // holds the URL of whichever row was rendered last.
                    song_full_path = MANTRA_URL + item.getMantra();

                    try {
                        // The label drops the first four characters; "abcdSong" shows "Song". A
                        // name shorter than four characters throws, the exception is caught, and
                        // the row keeps the layout's default text.
                        holder.view_text.setText(item.getMantra().substring(4));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (preferences.getInt("song_pos", 0) == 2) {
                if (records.size() != 0) {
                    final RecordName item = records.get(position);
                    song_full_path = ARATI_URL + item.getArati();

                    try {
                        holder.view_text.setText(item.getArati().substring(4));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (preferences.getInt("song_pos", 0) == 3) {
                if (records.size() != 0) {
                    final RecordName item = records.get(position);
                    song_full_path = GARBA_URL + item.getGarba();

                    try {
                        holder.view_text.setText(item.getGarba().substring(4));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (preferences.getInt("song_pos", 0) == 4) {
                if (records.size() != 0) {
                    final RecordName item = records.get(position);
                    song_full_path = GOD_SONG_URL + item.getSong();

                    try {
                        // God song names drop five leading characters instead of four.
                        holder.view_text.setText(item.getSong().substring(5));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }




            // Each getView call installs a new click listener on the list, so the listener set
            // most recently is the one that handles clicks. Its bundle b is created once per
            // listener and reused across clicks.
            listview_index.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                final Bundle b = new Bundle();

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Throws for a position outside records; the catch below absorbs it, and no
                    // activity starts.
                    records.get(position);
                    pos = position;

                    try {
                        // Connectivity is checked again at click time, because the network may
                        // have dropped since the list loaded.
                        if (isNetworkAvailable()) {

                            // All four branches put the same extras. Because song_pos holds one
                            // value, at most one branch runs per click, and none runs unless the
                            // page is "Pluse". MUSIC_ID is the clicked index, NAME is the text
                            // form of the static records list, and product is the label shown on
                            // the tapped row.
                            if (preferences.getInt("song_pos", 0) == 1 && page.equalsIgnoreCase("Pluse")) {
                                String product = (((TextView) view.findViewById(R.id.view_text)).getText()).toString();

                                b.putInt("COUNTARRAY", CountArray);
                                b.putInt("MUSIC_ID", pos);
                                i.putExtra("Page", "Pluse");
                                i.putExtras(b);
                                i.putExtra("NAME", Display_SongActivity.records.toString());
                                i.putExtra("product", product);

                                Toast.makeText(getApplicationContext(), product, Toast.LENGTH_SHORT).show();
                                startActivity(i);
                            }
                            if (preferences.getInt("song_pos", 0) == 2 && page.equalsIgnoreCase("Pluse")) {
                                String product = (((TextView) view.findViewById(R.id.view_text)).getText()).toString();

                                b.putInt("COUNTARRAY", CountArray);
                                b.putInt("MUSIC_ID", pos);
                                i.putExtra("Page", "Pluse");
                                i.putExtras(b);
                                i.putExtra("NAME", Display_SongActivity.records.toString());
                                i.putExtra("product", product);

                                Toast.makeText(getApplicationContext(), product, Toast.LENGTH_SHORT).show();
                                startActivity(i);
                            }if (preferences.getInt("song_pos", 0) == 3 && page.equalsIgnoreCase("Pluse")) {
                                String product = (((TextView) view.findViewById(R.id.view_text)).getText()).toString();

                                b.putInt("COUNTARRAY", CountArray);
                                b.putInt("MUSIC_ID", pos);
                                i.putExtra("Page", "Pluse");
                                i.putExtras(b);
                                i.putExtra("NAME", Display_SongActivity.records.toString());
                                i.putExtra("product", product);

                                Toast.makeText(getApplicationContext(), product, Toast.LENGTH_SHORT).show();
                                startActivity(i);
                            }if (preferences.getInt("song_pos", 0) == 4 && page.equalsIgnoreCase("Pluse")) {
                                String product = (((TextView) view.findViewById(R.id.view_text)).getText()).toString();

                                b.putInt("COUNTARRAY", CountArray);
                                b.putInt("MUSIC_ID", pos);
                                i.putExtra("Page", "Pluse");
                                i.putExtras(b);
                                i.putExtra("NAME", Display_SongActivity.records.toString());
                                i.putExtra("product", product);

                                Toast.makeText(getApplicationContext(), product, Toast.LENGTH_SHORT).show();
                                startActivity(i);
                            }


                        } else {
                            // When offline the click only shows this toast and does not start the
                            // player.
                            Toast.makeText(getApplicationContext(), "Check your Internet connection! try again", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The inflated row is returned even when no category matched, in which case it shows
            // its default text.
            return grid_view;
        }

        public class Holder {
            TextView view_text;
        }
    }


}
