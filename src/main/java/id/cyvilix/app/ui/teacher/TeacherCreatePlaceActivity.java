/*
 * Shows a form for creating a place, or editing one when the intent carries a place_id extra, and
 * embeds an interactive Leaflet map in a WebView. The map page is built as one HTML string with
 * the Leaflet CSS and JS from the app assets inlined, dedented by the two helper methods, then
 * loaded. The page reports pin moves back through the object registered as "AndroidBridge". The
 * coordinate fields, radius field and buttons are wired to listener objects that each receive this
 * activity. The asset text is read once into static fields and reused by later instances in the
 * same process.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.CreatePlaceClickListener;
import app.teacher.async.MapJsBridge;
import app.teacher.async.MapSyncAction;
import app.teacher.async.MapTouchListener;
import app.teacher.async.MapWebViewClient;
import app.teacher.async.SyncOnFocusLostListener;
import app.teacher.async.TeacherInputWatcher;
import app.teacher.async.TeacherPlaceActions;

import app.image.AppPrefs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;


import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

/**
 * Fields are public so the listener and bridge objects, which hold a reference to this activity,
 * can read and update the form state.
 */
public final class TeacherCreatePlaceActivity extends AppCompatActivity {
    public static final String TAG = "TeacherCreatePlaceActivity";
    public ActivityTeacherCreatePlaceBinding binding;
    /**
     * -1 means a new place and is also the default read from the intent, so isEdit follows from
     * this value alone.
     */
    public long placeId = -1L;

    public boolean isEdit;

    /**
     * null means the asset has not been read yet; after a failed read the cache holds "" instead,
     * so later instances do not retry.
     */
    public static String leafletCss = null;
    public static String leafletJs = null;
    /** The name under which the map's touch and focus listeners read the class (the CSS cache is leafletCss). */
    public static String leafletCssCache;
    /** Lets the save skip the school check (CreatePlaceClickListener 1); nothing sets it, so the check runs. */
    public boolean skipSchoolCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeacherCreatePlaceBinding inflate = ActivityTeacherCreatePlaceBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());

        // Must run before any field filling, because every later branch depends on isEdit.
        placeId = getIntent().getLongExtra("place_id", -1L);
        isEdit = placeId != -1L;

        // Populate fields if editing
        if (isEdit) {
            binding.tvTitle.setText("Edit Tempat DUDI");
            binding.btnSavePlace.setText("Simpan Perubahan DUDI");
            // Each text extra falls back to "" when absent, so a partial edit intent still leaves
            // the fields with empty text rather than null.
            binding.etPlaceName.setText(getIntent().getStringExtra("name") != null ? getIntent().getStringExtra("name") : "");
            binding.etAddress.setText(getIntent().getStringExtra("address") != null ? getIntent().getStringExtra("address") : "");
            binding.etCity.setText(getIntent().getStringExtra("city") != null ? getIntent().getStringExtra("city") : "");
            binding.etMentorName.setText(getIntent().getStringExtra("mentor_name") != null ? getIntent().getStringExtra("mentor_name") : "");
            binding.etMentorPhone.setText(getIntent().getStringExtra("mentor_phone") != null ? getIntent().getStringExtra("mentor_phone") : "");
        }

        // Default coordinate
        double lat = -7.983908;
        // These defaults apply to new places and also replace missing coordinates when editing.
        double lng = 112.621391;
        int radius = 50;

        if (isEdit) {
            lat = getIntent().getDoubleExtra("latitude", 0.0);
            lng = getIntent().getDoubleExtra("longitude", 0.0);
            // A missing double extra reads as 0.0, so each axis falls back to its default on its
            // own; an intent carrying only longitude keeps that longitude and gets the default
            // latitude.
            if (lat == 0.0) lat = -7.983908;
            if (lng == 0.0) lng = 112.621391;
            // Only edit mode writes the radius field; a new place keeps whatever the layout gives
            // etRadius, while the map circle still starts at 50 metres.
            radius = getIntent().getIntExtra("radius_meters", 50);
            binding.etRadius.setText(String.valueOf(radius));
        }

        // Locale.US forces a '.' decimal separator whatever the device locale, so the fields stay
        // parseable; -7.983908 shows as "-7.983908" here and the badge rounds to "-7.98391,
        // 112.62139".
        binding.etLatitude.setText(String.format(Locale.US, "%.6f", lat));
        binding.etLongitude.setText(String.format(Locale.US, "%.6f", lng));
        binding.tvCoordinateBadge.setText(String.format(Locale.US, "📍 %.5f, %.5f", lat, lng));

        // Configure WebView to load OpenStreetMap
        WebSettings settings = binding.wvOsmMap.getSettings();
        // The map page runs entirely on JavaScript, including the calls back into the bridge, so
        // this must stay enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // The WebView sends this user agent with its requests, including the map tile fetches.
        settings.setUserAgentString("CYVILIX-Mobile/1.0 (id.cyvilix.app; Android)");

        binding.wvOsmMap.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.wvOsmMap.setWebViewClient(new MapWebViewClient(this));
        binding.wvOsmMap.setWebChromeClient(new WebChromeClient());

        // JavaScript bridge for callbacks from interactive Leaflet map
        MapJsBridge jsBridge = new MapJsBridge(new TeacherPlaceActions(this, 0), new MapSyncAction(this, 1));
        // The name must match window.AndroidBridge in the page script. The page calls
        // onLocationSelected, onLocationSelectedStr and onMapReady, and it checks for each one
        // before calling it. The bridge is registered before loadDataWithBaseURL, so it is already
        // present when the page's scripts run.
        binding.wvOsmMap.addJavascriptInterface(jsBridge, "AndroidBridge");

        // One touch listener shared by the map and its card
        MapTouchListener touchListener = new MapTouchListener(0, this);
        binding.wvOsmMap.setOnTouchListener(touchListener);
        binding.cardMap.setOnTouchListener(touchListener);

        binding.btnSetPinCenter.setOnClickListener(new CreatePlaceClickListener(this, 2));

        // Load offline Leaflet files
        if (leafletCss == null) {
            // Any failure to open or read the asset is swallowed, and the cache becomes "". The
            // page then loads without the Leaflet code, so the L.map calls in the script fail.
            String value = "";
            try {
                InputStream open = getAssets().open("leaflet/leaflet.css");
                Charset charset = StandardCharsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                String text;
                // closeFinally closes the reader on both paths; on failure it keeps the original
                // throwable, which is rethrown and then caught below when it is an Exception.
                try {
                    text = TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                CloseableKt.closeFinally(reader, null);
                value = text;
            } catch (Exception ignored) {
            }
            leafletCss = value;
        }
        // The guard keeps the literal "null" out of the HTML; after the block above the cache is
        // never null, so the guard only matters if the field is reset elsewhere.
        String safeCss = leafletCss != null ? leafletCss : "";

        if (leafletJs == null) {
            String value = "";
            try {
                InputStream open = getAssets().open("leaflet/leaflet.js");
                Charset charset = StandardCharsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                String text;
                try {
                    text = TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                CloseableKt.closeFinally(reader, null);
                value = text;
            } catch (Exception ignored) {
            }
            leafletJs = value;
        }
        String safeJs = leafletJs != null ? leafletJs : "";

        SharedPreferences prefs = AppPrefs.prefs;
        String defaultKey = "YOUR_CARTO_API_KEY";
        // The stored tile key is used when present; otherwise the default text goes into the tile
        // URL unchanged.
        String mapKey = prefs.getString("carto_api_key", defaultKey);
        if (mapKey == null) mapKey = defaultKey;

        // The template receives, in order, the CSS, the JS, lat, lng and radius as Java's default
        // number text (-7.983908 stays -7.983908), and the key inside a single-quoted JS string.
        // The page centres at zoom 16 and draws a draggable pin with a radius circle. A drag, a
        // map click, updateMapLocation and setPinToMapCenter each move both shapes and call
        // notifyAndroid. updateRadius falls back to 50 when the value is NaN or 0. About 100 ms
        // after loading, the page reports the initial position once and then calls onMapReady.
        String mapHtmlTemplate = "\n            <!DOCTYPE html>\n            <html>\n            <head>\n                <meta charset=\"utf-8\" />\n                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n                <style>\n                    " + safeCss + "\n                    html, body, #map {\n                        width: 100%;\n                        height: 100%;\n                        margin: 0;\n                        padding: 0;\n                        background-color: #f3f4f6;\n                        overflow: hidden;\n                        user-select: none;\n                        -webkit-user-select: none;\n                    }\n                    .custom-pin-marker {\n                        background: transparent;\n                        border: none;\n                    }\n                    .pin-container {\n                        width: 38px;\n                        height: 48px;\n                        position: relative;\n                        cursor: pointer;\n                        filter: drop-shadow(0 4px 6px rgba(0,0,0,0.4));\n                    }\n                    .leaflet-control-attribution {\n                        font-size: 8px !important;\n                        background: rgba(255, 255, 255, 0.7) !important;\n                    }\n                </style>\n            </head>\n            <body>\n                <div id=\"map\"></div>\n                <script>\n                    " + safeJs + "\n                </script>\n                <script>\n                    var initialLat = " + lat + ";\n                    var initialLng = " + lng + ";\n                    var initialRadius = " + radius + ";\n\n                    var map = L.map('map', {\n                        zoomControl: true,\n                        attributionControl: true\n                    }).setView([initialLat, initialLng], 16);\n\n                    L.tileLayer('https://{s}.basemaps.cartocdn.com/rastertiles/voyager/{z}/{x}/{y}{r}.png?key=' + encodeURIComponent('" + mapKey + "'), {\n                        maxZoom: 19,\n                        subdomains: 'abcd',\n                        attribution: '&copy; OpenStreetMap, &copy; CARTO'\n                    }).addTo(map);\n\n                    var pinSvg = '<div class=\"pin-container\">' +\n                        '<svg width=\"38\" height=\"48\" viewBox=\"0 0 38 48\" fill=\"none\" xmlns=\"http://www.w3.org/2000/svg\">' +\n                        '<path d=\"M19 0C8.50659 0 0 8.50659 0 19C0 31.5 16.5 46.5 18.2197 47.7949C18.6811 48.0684 19.3189 48.0684 19.7803 47.7949C21.5 46.5 38 31.5 38 19C38 8.50659 29.4934 0 19 0Z\" fill=\"#DC2626\"/>' +\n                        '<circle cx=\"19\" cy=\"18\" r=\"7\" fill=\"white\"/>' +\n                        '<circle cx=\"19\" cy=\"18\" r=\"3.5\" fill=\"#DC2626\"/>' +\n                        '</svg>' +\n                        '</div>';\n\n                    var customIcon = L.divIcon({\n                        className: 'custom-pin-marker',\n                        html: pinSvg,\n                        iconSize: [38, 48],\n                        iconAnchor: [19, 48],\n                        popupAnchor: [0, -48]\n                    });\n\n                    var marker = L.marker([initialLat, initialLng], {\n                        icon: customIcon,\n                        draggable: true,\n                        autoPan: true\n                    }).addTo(map);\n\n                    var circle = L.circle([initialLat, initialLng], {\n                        radius: initialRadius,\n                        color: '#2563EB',\n                        fillColor: '#3B82F6',\n                        fillOpacity: 0.18,\n                        weight: 2\n                    }).addTo(map);\n\n                    function notifyAndroid(latitude, longitude) {\n                        try {\n                            if (window.AndroidBridge) {\n                                if (typeof window.AndroidBridge.onLocationSelected === 'function') {\n                                    window.AndroidBridge.onLocationSelected(Number(latitude), Number(longitude));\n                                }\n                                if (typeof window.AndroidBridge.onLocationSelectedStr === 'function') {\n                                    window.AndroidBridge.onLocationSelectedStr(String(latitude), String(longitude));\n                                }\n                            }\n                        } catch (err) {\n                            console.error(\"Notify error: \" + err);\n                        }\n                    }\n\n                    marker.on('drag', function (e) {\n                        var pos = marker.getLatLng();\n                        if (circle) circle.setLatLng(pos);\n                        notifyAndroid(pos.lat, pos.lng);\n                    });\n\n                    marker.on('dragend', function (e) {\n                        var pos = marker.getLatLng();\n                        if (circle) circle.setLatLng(pos);\n                        map.panTo(pos, { animate: true, duration: 0.3 });\n                        notifyAndroid(pos.lat, pos.lng);\n                    });\n\n                    map.on('click', function (e) {\n                        marker.setLatLng(e.latlng);\n                        if (circle) circle.setLatLng(e.latlng);\n                        map.panTo(e.latlng, { animate: true, duration: 0.3 });\n                        notifyAndroid(e.latlng.lat, e.latlng.lng);\n                    });\n\n                    window.updateMapLocation = function(newLat, newLng) {\n                        var newLatLng = L.latLng(newLat, newLng);\n                        marker.setLatLng(newLatLng);\n                        if (circle) circle.setLatLng(newLatLng);\n                        map.setView(newLatLng, 16);\n                        notifyAndroid(newLat, newLng);\n                    };\n\n                    window.updateRadius = function(newRadius) {\n                        if (circle) {\n                            circle.setRadius(Number(newRadius) || 50);\n                        }\n                    };\n\n                    window.setPinToMapCenter = function() {\n                        var center = map.getCenter();\n                        marker.setLatLng(center);\n                        if (circle) circle.setLatLng(center);\n                        notifyAndroid(center.lat, center.lng);\n                    };\n\n                    setTimeout(function() {\n                        notifyAndroid(initialLat, initialLng);\n                        if (window.AndroidBridge && window.AndroidBridge.onMapReady) {\n                            window.AndroidBridge.onMapReady();\n                        }\n                    }, 100);\n                </script>\n            </body>\n            </html>\n        ";

        // Remove the common indentation and the blank first and last lines of the template
        List<String> lines = Arrays.asList(mapHtmlTemplate.split("\r\n|\n|\r", -1));
        // The first pass keeps only lines with visible characters, so whitespace-only lines cannot
        // lower the common indent computed below.
        List<String> nonBlankLines = new ArrayList<>();
        for (String line : lines) {
            if (!isBlank(line)) {
                nonBlankLines.add(line);
            }
        }
        List<Integer> indents = new ArrayList<>(nonBlankLines.size());
        for (String line : nonBlankLines) {
            // Leading whitespace is counted with the same test isBlank uses, so tabs and Unicode
            // spaces count as one column each.
            int indent = 0;
            while (indent < line.length() && isWhitespaceChar(line.charAt(indent))) {
                indent++;
            }
            indents.add(indent);
        }
        // The smallest indent among non-blank lines is cut from every line; lines indented 12 and
        // 16 become 0 and 4. With no non-blank lines it stays 0 and nothing is cut.
        int minIndent = 0;
        if (!indents.isEmpty()) {
            minIndent = indents.get(0);
            for (int indent : indents) {
                if (indent < minIndent) {
                    minIndent = indent;
                }
            }
        }
        // Only the first and last lines are dropped when blank; blank lines in the middle are kept
        // as trimmed empty strings.
        int lastIndex = lines.size() - 1;
        List<String> trimmedLines = new ArrayList<>();
        for (int index = 0; index < lines.size(); index++) {
            String line = lines.get(index);
            if ((index == 0 || index == lastIndex) && isBlank(line)) {
                continue;
            }
            if (minIndent < 0) {
                throw new IllegalArgumentException("Requested character count " + minIndent + " is less than zero.");
            }
            // Math.min lets a blank line shorter than the common indent become "" instead of
            // throwing.
            trimmedLines.add(line.substring(Math.min(minIndent, line.length())));
        }
        // The original length is an upper bound for the result, because lines are only shortened
        // or dropped and one "\n" replaces each separator; no trailing newline is added.
        StringBuilder builder = new StringBuilder(mapHtmlTemplate.length());
        for (int index = 0; index < trimmedLines.size(); index++) {
            if (index > 0) {
                builder.append("\n");
            }
            builder.append(trimmedLines.get(index));
        }
        String mapHtml = builder.toString();

        // The base URL gives the inline page an https origin against which relative URLs resolve;
        // no history URL is set.
        binding.wvOsmMap.loadDataWithBaseURL("https://tile.openstreetmap.org/", mapHtml, "text/html", "UTF-8", null);

        // Interactions
        binding.btnGetCurrentLocation.setOnClickListener(new CreatePlaceClickListener(this, 0));
        binding.btnSavePlace.setOnClickListener(new CreatePlaceClickListener(this, 1));
        // Radius edits go through this watcher, which receives the activity; the page exposes
        // window.updateRadius for resizing the circle.
        binding.etRadius.addTextChangedListener(new TeacherInputWatcher(this, 0));
        // One sync action instance is shared by both focus listeners, which differ only by their
        // 0/1 argument; the bridge above holds a separate instance built with 1.
        MapSyncAction syncAction = new MapSyncAction(this, 0);
        binding.etLatitude.setOnFocusChangeListener(new SyncOnFocusLostListener(syncAction, 0));
        binding.etLongitude.setOnFocusChangeListener(new SyncOnFocusLostListener(syncAction, 1));
    }

    /**
     * Combining both tests also catches Unicode space characters such as the no-break space, which
     * Character.isWhitespace alone rejects.
     */
    private static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Returns true for "" as well, so empty lines count as blank in both passes of the dedent.
     */
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            if (!isWhitespaceChar(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }


    /** Whether the form edits an existing place (isEdit), as SavePlaceTask reads it. */
    public final boolean isEditMode() {
        return isEdit;
    }
}
