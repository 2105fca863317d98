/*
 * Keeps the app's data in a local SQLite database through SQLiteOpenHelper. It holds a content
 * table of tiles seeded with sixteen fixed rows, marker and markercategories tables for map
 * points, and a weine list. onCreate builds the tables and seed rows, and onUpgrade drops only
 * content before running onCreate again. Each public method opens the helper's database, runs one
 * statement or query, maps cursor columns by position into Content, MapMarker, MapMarkerCategory
 * or ItemRWWWein objects, and closes the database before returning. No connection is kept open
 * between calls, and every positional read depends on the column order in the CREATE TABLE
 * statements.
 */
package com.cytalio.wiesbadenPlus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper serves every table. Instances keep no fields of their own, so two instances built on
 * the same Context open the same database file under DATABASE_NAME.
 */
public class ContentDatabaseHandler extends SQLiteOpenHelper {
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "UniversalApp";
 
    // Contents table name
    private static final String TABLE_CONTENT = "content";
 
    // Contents Table Columns names
    private static final String KEY_ID = "id";
    /**
     * Several names are shared by the content and marker tables (title, category, link,
     * description, image, is_active). The order of these constants does not matter; the readers
     * use fixed cursor indices that follow the CREATE TABLE order.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_SORT_ORDER = "sort_order";
    private static final String KEY_TYPE = "type";
    private static final String KEY_LINK = "link";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_IS_ACTIVE = "is_active";

    // Subcategory table name
    private static final String TABLE_MARKER_CATEGORIES = "markercategories";

    // Subcategory Table Columns names
    private static final String KEY_FILTERCATEGORY = "filtercategory";
    /**
     * Used as a column only in the marker table; markercategories is created with id, category,
     * filtercategory and url.
     */
    private static final String KEY_SUBCATEGORY = "subcategory";
    private static final String KEY_URL = "url";

    // Marker table name
    private static final String TABLE_MARKER = "marker";

    // Marker Table Columns names
    private static final String KEY_STREET = "street";
    /**
     * Address, contact, date and imageSD columns of the marker table, stored as TEXT and read back
     * only by getMarkerFromID.
     */
    private static final String KEY_PLZ = "plz";
    private static final String KEY_CITY = "city";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_FAX = "fax";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_DATE = "date";
    private static final String KEY_STARTDATE = "startdate";
    private static final String KEY_ENDDATE = "enddate";
    private static final String KEY_IMAGESD = "imageSD";
    /**
     * The only REAL columns; saveMarkerRecord writes them as bare numbers and the readers fetch
     * them with getDouble.
     */
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";

    /**
     * A null CursorFactory means default cursors. No file is opened here; the first
     * getReadableDatabase or getWritableDatabase call opens it, and that is when onCreate or
     * onUpgrade runs.
     */
    public ContentDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase contentDb) {

        // This column order fixes the indices used by every content reader: 0 id, 1 title, 2
        // category, 3 sort_order, 4 type, 5 link, 6 description, 7 image, 8 is_active.
        String CREATE_CONTENT_TABLE = "CREATE TABLE " + TABLE_CONTENT + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TITLE + " TEXT," + KEY_CATEGORY + " TEXT," + KEY_SORT_ORDER + " INTEGER," + KEY_TYPE + " TEXT,"  + KEY_LINK + " TEXT,"  + KEY_DESCRIPTION + " TEXT,"  + KEY_IMAGE + " TEXT," + KEY_IS_ACTIVE + " INTEGER" + ")";
        contentDb.execSQL(CREATE_CONTENT_TABLE);

        // Sixteen seed rows follow, with fixed ids that are not consecutive. Thirteen have
        // is_active 1. Ids 0, 111 and 4 start at 0, so they are missing from getActiveContent and
        // the grid until activateContent or updateContentMagazin changes them. Values are pasted
        // between single quotes, so any seed text added here must not contain an unescaped
        // apostrophe.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"0, '" + "Wiesbaden Magazin 9" + "', '" + "Wiesbaden" + "', " + "7" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/wiesbaden-magazin-ausgabe-9.xml" + "', '" + "Wiesbaden Magazin Ausgabe 9" + "', '" + "magazin09" + "', " + 0 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"111, '" + "Wiesbaden Magazin 10" + "', '" + "Wiesbaden" + "', " + "8" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/wiesbaden-magazin-ausgabe-10.xml" + "', '" + "Wiesbaden Magazin Ausgabe 10" + "', '" + "magazin10" + "', " + 0 + " )");

        // Of the three magazine rows, only id 112 starts active. Its sort_order of 9 places it
        // after the feed rows with orders 1 to 5 in the grid.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"112, '" + "Wiesbaden Magazin 11" + "', '" + "Wiesbaden" + "', " + "9" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/wiesbaden-magazin-ausgabe-11.xml" + "', '" + "Wiesbaden Magazin Ausgabe 11" + "', '" + "magazin11" + "', " + 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"1, '" + "Rathausnachrichten" + "', '" + "Stadtburo" + "', " + "4" + ", '" + "RSS" + "', '"
                + "http://www.wiesbaden.de/guiapplications/newsdesk/publications/Landeshauptstadt_Wiesbaden/rssfeeds/141010100000038642.php" + "', '" + "Rathausnachrichten aus Wiesbaden" + "', '" + "rathaus" + "', " + 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"2, '" + "Veranstaltungen" + "', '" + "Wiesbaden" + "', " + "1" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/events.xml" + "', '" + "Veranstaltungen" + "', '" + "eventkalender_neu" + "', "+ 1 + " )");
                                                                
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"3, '" + "Stadtgezwitscher" + "', '" + "Stadtburo" + "', " + "5" + ", '" + "Twitter" + "', '"
                + "https://twitter.com/stadt_wiesbaden" + "', '" + "Stadtgezwitscher" + "', '" + "twitter" + "', "+ 1 + " )");

        // Ids 10, 11, 12, 19 and 21 carry category Partner, as does the inactive id 4.
        // getCategoryContent("Partner") therefore returns 4, 10, 11, 12, 19, 21 in id order.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"10, '" + "Kulturpfad" + "', '" + "Partner" + "', " + "2" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/feed-kulturpfad.xml" + "', '" + "Kulturpfad Description" + "', '" + "kulturpfad" + "', "+ 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"11, '" + "ECHT Wiesbaden" + "', '" + "Partner" + "', " + "3" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/echt-wiesbaden.xml" + "', '" + "Echt Wiesbaden Description" + "', '" + "ewi" + "', "+ 1 + " )");

        // Ids 11, 12 and 19 all use sort_order 3. Their relative order under ORDER BY sort_order
        // is therefore left to SQLite and is not fixed by this code.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"12, '" + "Einkaufsführer" + "', '" + "Partner" + "', " + "3" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/einkaufsfuehrer.xml" + "', '" + "Einkaufsführer" + "', '" + "shopping" + "', "+ 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"4, '" + "Wiesbadener Kurier" + "', '" + "Partner" + "', " + "4" + ", '" + "RSS" + "', '"
                + "http://www.wiesbadener-kurier.de/region/wiesbaden/meldungen/index.rss" + "', '" + "Lokalnachrichten aus Wiesbaden" + "', '" + "ewi" + "', "+ 0 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"19, '" + "Rheingauer Weinwoche" + "', '" + "Partner" + "', " + "3" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/rheingauer-weinwoche.xml" + "', '" + "Rheingauer Weinwoche" + "', '" + "rww" + "', "+ 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"20, '" + "ESWE Verkehrsgesellschaft" + "', '" + "Wiesbaden" + "', " + "19" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/eswe.xml" + "', '" + "ESWE Verkehrsgesellschaft" + "', '" + "eswe" + "', "+ 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"21, '" + "Stadtfest" + "', '" + "Partner" + "', " + "11" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/stadtfest-feed.xml" + "', '" + "Stadtfest" + "', '" + "stadtfest_2014" + "', "+ 1 + " )");

        // Id 30 reuses the link and description of id 2 but has its own title, image and
        // sort_order 30.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"30, '" + "12 gute Gründe" + "', '" + "Wiesbaden" + "', " + "30" + ", '" + "SMXML" + "', '"
                + "http://feeds.example/feeds/events.xml" + "', '" + "Veranstaltungen" + "', '" + "12gutegruende" + "', "+ 1 + " )");

        // Ids 99 and 100 have type config and an empty link. Id 100 also has category config and
        // sort_order 100, so it sorts last in the grid.
        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"99, '" + "Stadtkarte" + "', '" + "Wiesbaden" + "', " + "20" + ", '" + "config" + "', '"
                + "" + "', '" + "Stadtkarte" + "', '" + "map2" + "', "+ 1 + " )");

        contentDb.execSQL("insert into content(id,title,category,sort_order,type,link,description,image,is_active) values( "
                +"100, '" + "bearbeiten" + "', '" + "config" + "', " + "100" + ", '" + "config" + "', '"
                + "" + "', '" + "bearbeiten" + "', '" + "auswahl" + "', "+ 1 + " )");

        // Both map tables start empty; rows arrive through saveMarkerCategory and
        // saveMarkerRecord. An upgrade drops only content, so these two stay with their rows.
        String CREATE_MARKERCATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MARKER_CATEGORIES + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CATEGORY + " TEXT," + KEY_FILTERCATEGORY + " TEXT,"  + KEY_URL + " TEXT" + ")";
        contentDb.execSQL(CREATE_MARKERCATEGORY_TABLE);

        // This column order gives the marker indices: 0 id, 1 category, 2 subcategory, 3 title, 4
        // link, 5 description, 6 image, 7 lat, 8 lon, 9 to 18 street through imageSD, and 19
        // is_active.
        String CREATE_MARKER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MARKER + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CATEGORY + " TEXT," + KEY_SUBCATEGORY + " TEXT," + KEY_TITLE + " TEXT," + KEY_LINK + " TEXT,"  + KEY_DESCRIPTION + " TEXT,"
                + KEY_IMAGE + " TEXT," + KEY_LAT + " REAL," + KEY_LON + " REAL," + KEY_STREET + " TEXT," + KEY_PLZ + " TEXT,"  + KEY_CITY + " TEXT,"
                + KEY_PHONE + " TEXT," + KEY_FAX + " TEXT," + KEY_EMAIL + " TEXT," + KEY_DATE + " TEXT," + KEY_STARTDATE + " TEXT,"  + KEY_ENDDATE + " TEXT,"
                + KEY_IMAGESD + " TEXT," + KEY_IS_ACTIVE + " INTEGER" + ")";
        contentDb.execSQL(CREATE_MARKER_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logged at error level on each upgrade. The drop must come before onCreate, because the
        // content CREATE TABLE has no IF NOT EXISTS and would throw if the table were still there.
        // After the rerun, the seed rows replace anything added, reordered or toggled by the user.
        Log.e("Status", "UpdateDB");
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT);
 
        // Create tables again
        onCreate(db);
    }

    /**
     * Builds "CREATE TABLE name(cols)" by plain concatenation. Both arguments must already be
     * valid SQL text. If the table already exists, execSQL throws an SQLiteException because no IF
     * NOT EXISTS is added.
     */
    public void createTable(String tableName, String tableCols) {
        SQLiteDatabase db = this.getWritableDatabase();
        String CREATE_TABLE = "CREATE TABLE " + tableName + "(" + tableCols + ")";
        db.execSQL(CREATE_TABLE);
    }
 
    /**
     * All CRUD Operations
     */
 
    // Adding new Content
    public void addContent(Content content) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        // Puts the id explicitly, so the row keeps the caller's id instead of getting a new rowid.
        // The key order here does not matter because ContentValues binds values by column name.
        ContentValues values = new ContentValues();
        values.put(KEY_ID, content.getId());
        values.put(KEY_TITLE, content.getTitle());
        values.put(KEY_TYPE, content.getType());
        values.put(KEY_CATEGORY, content.getCategory());
        values.put(KEY_SORT_ORDER, content.getSortOrder());
        values.put(KEY_LINK, content.getLink());
        values.put(KEY_DESCRIPTION, content.getDescription());
        values.put(KEY_IMAGE, content.getImage());
        values.put(KEY_IS_ACTIVE, content.getIsActive());
        // Inserting Row

        if (!contentExists(db, content.getId())) {
            // The existence check runs on the same open db just before this insert. A duplicate id
            // leaves the stored row unchanged, and the caller gets no signal of that. Both
            // branches close the db.
            db.insert(TABLE_CONTENT, null, values);
            db.close(); // Closing database connection
        } else {
            db.close(); // Closing database connection
        }
    }
 
    // Getting All Content
    public List<Content> getAllContent() {
        // Returns every row, active or not, ordered by id. The seed rows come back as 0, 1, 2, 3,
        // 4, 10, 11, 12, 19, 20, 21, 30, 99, 100, 111, 112. An empty table skips the loop and
        // yields an empty list, not null.
        List<Content> contentList = new ArrayList<Content>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTENT +" ORDER BY id ASC";
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Content content = new Content();
                // The id is read as text and parsed. An INTEGER PRIMARY KEY is never NULL, so the
                // string always holds digits.
                content.setId(Integer.parseInt(cursor.getString(0)));
                content.setTitle(cursor.getString(1));
                content.setCategory(cursor.getString(2));
                content.setSortOrder(cursor.getInt(3));
                content.setType(cursor.getString(4));
                content.setLink(cursor.getString(5));
                content.setDescription(cursor.getString(6));
                content.setImage(cursor.getString(7));
                content.setIsActive(cursor.getInt(8));
                // Adding content to list
                contentList.add(content);
            } while (cursor.moveToNext());
        }
 
        // The cursor is closed before the db. Closing the db ends the helper's connection, so the
        // next method call opens it again.
        cursor.close();
        db.close();

        // return content list
        return contentList;
    }

    // Getting Category Content
    public List<Content> getCategoryContent(String category) {
        // Matches the category exactly, case included, under SQLite's default comparison.
        // String.valueOf on a null argument binds the text "null", which matches no seeded row. An
        // unknown category gives an empty list.
        List<Content> contentList = new ArrayList<Content>();
        // Select Category Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTENT + " WHERE category = ? ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        // The category is bound as a parameter rather than concatenated, so quotes in it need no
        // escaping.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(category) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(Integer.parseInt(cursor.getString(0)));
                content.setTitle(cursor.getString(1));
                content.setCategory(cursor.getString(2));
                content.setSortOrder(cursor.getInt(3));
                content.setType(cursor.getString(4));
                content.setLink(cursor.getString(5));
                content.setDescription(cursor.getString(6));
                content.setImage(cursor.getString(7));
                content.setIsActive(cursor.getInt(8));
                // Adding content to list
                contentList.add(content);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return content list
        return contentList;
    }
 
    // Getting Active Content
    public List<Content> getActiveContent() {
        // "is_active IS 1" keeps only rows whose value equals 1; both 0 and NULL are left out.
        // With the seed data this gives thirteen rows in id order, unlike the grid method, which
        // orders by sort_order.
        List<Content> contentList = new ArrayList<Content>();
        // Select Active Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTENT + " WHERE is_active IS 1  ORDER BY id ASC";
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(Integer.parseInt(cursor.getString(0)));
                content.setTitle(cursor.getString(1));
                content.setCategory(cursor.getString(2));
                content.setSortOrder(cursor.getInt(3));
                content.setType(cursor.getString(4));
                content.setLink(cursor.getString(5));
                content.setDescription(cursor.getString(6));
                content.setImage(cursor.getString(7));
                content.setIsActive(cursor.getInt(8));
                // Adding content to list
                contentList.add(content);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return content list
        return contentList;
    }

    /**
     * Builds one array row per active item for a grid. The width is the cursor's column count,
     * which is nine for content, but only slot 0 (id), slot 1 (title) and slot 2 (image name) are
     * filled; the rest stay null. It returns null when no row is active or when any exception is
     * caught, so callers must test for null rather than for an empty array.
     */
    public String[][] getActiveContentGridView() {
        String[][] array = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT  * FROM " + TABLE_CONTENT + " WHERE is_active IS 1  ORDER BY sort_order ASC";
            Cursor cursor = db.rawQuery(selectQuery, null);

            // With the seed data the first row is {"2", "Veranstaltungen", "eventkalender_neu",
            // null, …}, because id 2 has the lowest sort_order, 1.
            if (cursor != null && cursor.moveToFirst() == true) {
                array = new String[cursor.getCount()][cursor.getColumnCount()];
                int i = 0;
                do {
                    array[i][0] = cursor.getString(0);
                    array[i][1] = cursor.getString(1);
                    // Column 7 (image) goes into slot 2, so a grid cell receives id, title and
                    // image name in that order.
                    array[i][2] = cursor.getString(7);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        catch (Exception e)
        {
            array=null;
        }
        return array;
    }
 
    // Updating single Content
    public int updateContent(Content content) {
        // Updates every column except id for the row matching content's id. It returns the number
        // of rows changed: 1 for an existing id, 0 when none matches. No row is inserted in the 0
        // case.
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, content.getTitle());
        values.put(KEY_TYPE, content.getType());
        values.put(KEY_CATEGORY, content.getCategory());
        values.put(KEY_SORT_ORDER, content.getSortOrder());
        values.put(KEY_LINK, content.getLink());
        values.put(KEY_DESCRIPTION, content.getDescription());
        values.put(KEY_IMAGE, content.getImage());
        values.put(KEY_IS_ACTIVE, content.getIsActive());
 
        // updating row
        int update = db.update(TABLE_CONTENT, values, KEY_ID + " = ?",
                new String[] { String.valueOf(content.getId()) });

        db.close();

        return update;
    }

    // Updating single Content
    public int updateContentMagazin() {
        // Rewrites row id 0 with the same text, type, category, sort_order 7 and image that
        // onCreate seeds for it. The one difference is is_active, which becomes 1, so the row
        // appears in active lists. It returns 1 when row 0 exists and 0 otherwise.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, "Wiesbaden Magazin 9");
        values.put(KEY_TYPE, "SMXML");
        values.put(KEY_CATEGORY, "Wiesbaden");
        values.put(KEY_SORT_ORDER, 7);
        values.put(KEY_LINK, "http://feeds.example/feeds/wiesbaden-magazin-ausgabe-9.xml");
        values.put(KEY_DESCRIPTION, "Wiesbaden Magazin Ausgabe 9");
        values.put(KEY_IMAGE, "magazin09");
        // The quoted '0' in the where clause is converted to the integer 0 by the id column's
        // INTEGER affinity, so it matches the seeded row.
        values.put(KEY_IS_ACTIVE, 1);

        // updating row
        int update = db.update(TABLE_CONTENT, values, KEY_ID + " = '0'",
                null);

        db.close();

        return update;
    }

    //Updating Eventkalender Logo
    public int updateContentEventkalender() {
        // Sets only the image of row id 2. The seed already uses this same image name, so on a
        // freshly created database the value stays the same. SQLite still counts the row as
        // updated, so the method returns 1 whenever row 2 exists.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE, "eventkalender_neu");

        // updating row
        int update = db.update(TABLE_CONTENT, values, KEY_ID + " = '2'",
                null);

        db.close();

        return update;
    }

    // Getting single Content
    public Content getContent(int id) {
        // Expects a row with this id to exist. moveToFirst's result is not checked, and the reads
        // below assume the cursor sits on a row.
        Content content = null;
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_CONTENT, new String[] { KEY_ID,
                        KEY_TITLE, KEY_CATEGORY, KEY_SORT_ORDER, KEY_TYPE, KEY_LINK, KEY_DESCRIPTION, KEY_IMAGE, KEY_IS_ACTIVE }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // The constructor takes title, category, sort order, type, link, description, image and
        // active state in that order, but not the id. The setters below write the same fields
        // again and add the id parsed from column 0.
        content = new Content(cursor.getString(1),
                cursor.getString(2), Integer.valueOf(cursor.getInt(3)), cursor.getString(4),
                cursor.getString(5), cursor.getString(6), cursor.getString(7), Integer.valueOf(cursor.getInt(8)));
        content.setId(Integer.parseInt(cursor.getString(0)));
        content.setTitle(cursor.getString(1));
        content.setCategory(cursor.getString(2));
        content.setSortOrder(cursor.getInt(3));
        content.setType(cursor.getString(4));
        content.setLink(cursor.getString(5));
        content.setDescription(cursor.getString(6));
        content.setImage(cursor.getString(7));
        content.setIsActive(cursor.getInt(8));
        cursor.close();
        db.close();

        return content;
    }
     
    // Deleting single Content
    public void deleteContent(Content content) {
        // Deletes by id only; the other fields of content are ignored. A missing id deletes
        // nothing, and no count is returned. A seeded row removed here returns only when onCreate
        // runs again through an upgrade.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTENT, KEY_ID + " = ?",
                new String[] { String.valueOf(content.getId()) });
        db.close();
    }

    // Check if Content already exists
    public boolean contentExists(SQLiteDatabase db, Integer id){
        boolean exists = false;
        // The id is compared as quoted text. The id column's INTEGER affinity converts '5' to 5
        // before comparing, so numeric ids still match. The db passed in is neither opened nor
        // closed here; the caller owns it.
        Cursor cursor = db.rawQuery("SELECT 1 FROM content WHERE id = '"+id+"'", new String[]{});
        // Only whether any row came back matters. id is the primary key, so the count is either 0
        // or 1.
        if(cursor.getCount() > 0){
            exists = true;
        }
        cursor.close();
        return exists;
    }

    // create query to update sort_order
    public void changeContentSortOrder(int id, int order) {
        // Both ints are pasted into the SQL. For example, id 20 and order 3 give "UPDATE content
        // SET sort_order = 3 WHERE id = 20". An id with no row changes nothing, and execSQL
        // reports no count.
        SQLiteDatabase db = this.getWritableDatabase();
        String strSQL = "UPDATE " + TABLE_CONTENT + " SET " + KEY_SORT_ORDER + " = " + order + " WHERE " + KEY_ID + " = " + id;
        db.execSQL(strSQL);
        db.close();
    }

    // Deactivate Content
    public void deactivateContent(int id) {
        // Sets is_active to 0, which removes the row from getActiveContent and the grid but keeps
        // it in getAllContent and getCategoryContent.
        SQLiteDatabase db = this.getWritableDatabase();
        String strSQL = "UPDATE " + TABLE_CONTENT + " SET " + KEY_IS_ACTIVE + " = 0 WHERE " + KEY_ID + " = " + id;
        db.execSQL(strSQL);
        db.close();
    }

    // Activate Content
    public void activateContent(int id) {
        // Sets is_active to 1. Together with deactivateContent, this is the toggle that
        // getActiveState reads back.
        SQLiteDatabase db = this.getWritableDatabase();
        String strSQL = "UPDATE " + TABLE_CONTENT + " SET " + KEY_IS_ACTIVE + " = 1 WHERE " + KEY_ID + " = " + id;
        db.execSQL(strSQL);
        db.close();
    }

    // Is Active?
    public Integer getActiveState(int id) {
        // Expects the id to exist, since moveToFirst is not checked before the read. With the seed
        // data it returns 1 for id 2 and 0 for id 4. It opens the writable database although it
        // only reads.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + KEY_IS_ACTIVE + " FROM " + TABLE_CONTENT + " WHERE " + KEY_ID + " = " + id, null);
        cursor.moveToFirst();
        Integer is_active = cursor.getInt(0);
        cursor.close();
        db.close();
        return is_active;
    }

    /**
     * All CRUD Operations for Map
     */

    // Adding new Records
    public void saveMarkerCategory(String category, String filterCategory, String url) {
        // sqlEscapeString wraps each value in single quotes and doubles any quote inside it, so a
        // category such as O'Neil is stored intact. id is left out, so SQLite assigns a new rowid.
        // Repeated calls with the same values therefore add duplicate rows.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into markercategories(category,filtercategory,url) values( "
                + DatabaseUtils.sqlEscapeString(category) + "," + DatabaseUtils.sqlEscapeString(filterCategory) + ", " + DatabaseUtils.sqlEscapeString(url) + ")");
        db.close();
    }

    // Getting Marker Categories by filter category
    public List<MapMarkerCategory> getMarkerCategories(String categoryFilter) {
        // Exact match on filtercategory, with results in insertion order through ascending id.
        // Each object gets id, category, filtercategory and url from columns 0 to 3. No match
        // gives an empty list.
        List<MapMarkerCategory> markerCategoryList = new ArrayList<MapMarkerCategory>();
        // Select by filter category
        String selectQuery = "SELECT * FROM " + TABLE_MARKER_CATEGORIES + " WHERE filtercategory = ? ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(categoryFilter) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MapMarkerCategory markerCategory = new MapMarkerCategory();
                markerCategory.setId(Integer.parseInt(cursor.getString(0)));
                markerCategory.setCategory(cursor.getString(1));
                markerCategory.setFilterCategory(cursor.getString(2));
                markerCategory.setURL(cursor.getString(3));
                // Adding to list
                markerCategoryList.add(markerCategory);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return category list
        return markerCategoryList;
    }

    // Getting Table Content by SubCategory
    public List<MapMarkerCategory> getMarkerSubCategories(String subCategory) {
        List<MapMarkerCategory> markerCategoryList = new ArrayList<MapMarkerCategory>();
        // Select by subcategory
        String selectQuery = "SELECT * FROM " + TABLE_MARKER_CATEGORIES + " WHERE subcategory = ? ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(subCategory) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MapMarkerCategory markerCategory = new MapMarkerCategory();
                // Uses the same positional mapping as getMarkerCategories: 0 id, 1 category, 2
                // filtercategory, 3 url.
                markerCategory.setId(Integer.parseInt(cursor.getString(0)));
                markerCategory.setCategory(cursor.getString(1));
                markerCategory.setFilterCategory(cursor.getString(2));
                markerCategory.setURL(cursor.getString(3));
                // Adding to list
                markerCategoryList.add(markerCategory);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return category list
        return markerCategoryList;
    }

    // Getting Marker Records
    public List<MapMarker> getMarker(String category) {
        // Fills only the fields a list needs: indices 0 to 8 and 19. Street through imageSD, at 9
        // to 18, are not read, so those MapMarker fields keep whatever the no-argument constructor
        // sets. getMarkerFromID returns the full record.
        List<MapMarker> markerList = new ArrayList<MapMarker>();
        // Select by category
        String selectQuery = "SELECT * FROM " + TABLE_MARKER + " WHERE category = ? ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(category) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MapMarker mapMarker = new MapMarker();
                mapMarker.setId(Integer.parseInt(cursor.getString(0)));
                mapMarker.setCategory(cursor.getString(1));
                mapMarker.setSubCategory(cursor.getString(2));
                mapMarker.setTitle(cursor.getString(3));
                mapMarker.setLink(cursor.getString(4));
                mapMarker.setDescription(cursor.getString(5));
                mapMarker.setImage(cursor.getString(6));
                mapMarker.setLat(cursor.getDouble(7));
                mapMarker.setLon(cursor.getDouble(8));
                // Index 19 is is_active, the twentieth column. saveMarkerRecord always stores 1
                // there.
                mapMarker.setIsActive(cursor.getInt(19));
                // Adding to list
                markerList.add(mapMarker);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return marker list
        return markerList;
    }

    // Getting Marker Records
    public List<MapMarker> getSubMarker(String subcategory) {
        // Same as getMarker, but filters on the subcategory column of marker, with the same
        // partial field mapping.
        List<MapMarker> markerList = new ArrayList<MapMarker>();
        // Select by subcategory
        String selectQuery = "SELECT * FROM " + TABLE_MARKER + " WHERE subcategory = ? ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(subcategory) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MapMarker mapMarker = new MapMarker();
                mapMarker.setId(Integer.parseInt(cursor.getString(0)));
                mapMarker.setCategory(cursor.getString(1));
                mapMarker.setSubCategory(cursor.getString(2));
                mapMarker.setTitle(cursor.getString(3));
                mapMarker.setLink(cursor.getString(4));
                mapMarker.setDescription(cursor.getString(5));
                mapMarker.setImage(cursor.getString(6));
                mapMarker.setLat(cursor.getDouble(7));
                mapMarker.setLon(cursor.getDouble(8));
                mapMarker.setIsActive(cursor.getInt(19));
                // Adding to list
                markerList.add(mapMarker);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return marker list
        return markerList;
    }

    // Getting Marker Record
    public MapMarker getMarkerFromID(int id) {
        // The id is quoted, and the INTEGER affinity of the id column turns '7' into 7 before
        // comparing. Expects a row to exist, since moveToFirst is not checked before the reads.
        String selectQuery = "SELECT * FROM " + TABLE_MARKER + " WHERE id = '" + id +"'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        MapMarker mapMarker = new MapMarker();
        // Reads all twenty columns, in contrast to getMarker and getSubMarker.
        mapMarker.setId(Integer.parseInt(cursor.getString(0)));
        mapMarker.setCategory(cursor.getString(1));
        mapMarker.setSubCategory(cursor.getString(2));
        mapMarker.setTitle(cursor.getString(3));
        mapMarker.setLink(cursor.getString(4));
        mapMarker.setDescription(cursor.getString(5));
        mapMarker.setImage(cursor.getString(6));
        mapMarker.setLat(cursor.getDouble(7));
        mapMarker.setLon(cursor.getDouble(8));
        mapMarker.setStreet(cursor.getString(9));
        mapMarker.setPlz(cursor.getString(10));
        mapMarker.setCity(cursor.getString(11));
        mapMarker.setPhone(cursor.getString(12));
        mapMarker.setFax(cursor.getString(13));
        mapMarker.setEmail(cursor.getString(14));
        mapMarker.setDate(cursor.getString(15));
        mapMarker.setStartdate(cursor.getString(16));
        mapMarker.setEnddate(cursor.getString(17));
        mapMarker.setImageSD(cursor.getString(18));
        mapMarker.setIsActive(cursor.getInt(19));

        cursor.close();
        db.close();

        // return found object
        return mapMarker;
    }

    // Adding new Records
    public void saveMarkerRecord(MapMarker mapMarker) {
        // Link and image are always written as empty strings, and is_active is always written as
        // 1, whatever the MapMarker holds. id is left to SQLite, so each call adds a new row even
        // for a marker saved before. Lat and lon are pasted as Java number text; for example,
        // 50.08 and 8.24 become "50.08, 8.24" and are stored as REAL.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into marker(category,subcategory,title,link,description,image,lat,lon,street,plz,city,phone,fax,email,date,startdate,enddate,imageSD,is_active) values( "
                + DatabaseUtils.sqlEscapeString(mapMarker.getCategory()) + ","
                + DatabaseUtils.sqlEscapeString(mapMarker.getSubCategory()) + ","
                + DatabaseUtils.sqlEscapeString(mapMarker.getTitle()) + ", '', "
                + DatabaseUtils.sqlEscapeString(mapMarker.getDescription()) + ", '', " + mapMarker.getLat() + ", " + mapMarker.getLon()
                + ", " + DatabaseUtils.sqlEscapeString(mapMarker.getStreet()) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getPlz())) + ", " + DatabaseUtils.sqlEscapeString(mapMarker.getCity()) + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getPhone())) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getFax())) + ", " + DatabaseUtils.sqlEscapeString(mapMarker.getEmail()) + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getDate())) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getStartdate())) + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getEnddate())) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(mapMarker.getImageSD())) + ", 1"
                + ")");

        db.close();
    }

    // Deleting all Marker Recods by Category
    public void deleteMarkerRecordByCat(String category) {
        // Removes every marker row whose category matches exactly and leaves markercategories
        // untouched. A category with no rows deletes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MARKER, KEY_CATEGORY + " = ?",
                new String[] { category });
        db.close();
    }

    // Adding Weine
    public void addWine(String weingut, String wein) {
        // String.valueOf turns a null argument into the text "null", which is then escaped and
        // stored as that literal word. The id column is not given, so its value comes from the
        // weine table's own definition.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into weine (weingut, wein) values (" + DatabaseUtils.sqlEscapeString(String.valueOf(weingut)) + ","
                + DatabaseUtils.sqlEscapeString(String.valueOf(wein)) + ")");
        db.close();
    }

    // Delete Wine
    public void deleteWine(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id text is bound as a parameter and compared against the id column of weine.
        db.delete("weine", "id = ?",
                new String[] { id });
        db.close();
    }

    // All Wine
    public List<ItemRWWWein> getWeinliste() {
        // Returns all wines ordered by the wine name. The sort is SQLite's default comparison, so
        // uppercase names come before lowercase ones. Each row is also logged at error level.
        List<ItemRWWWein> weinList = new ArrayList<ItemRWWWein>();

        // Select All Query
        String selectQuery = "SELECT * FROM weine ORDER BY wein ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemRWWWein weinItem = new ItemRWWWein();
                // Reads by position: 0 is the id, parsed from text, 1 is weingut and 2 is wein.
                // This relies on the weine table having those columns in that order.
                weinItem.setID(Integer.parseInt(cursor.getString(0)));
                weinItem.setWeingut(cursor.getString(1));
                weinItem.setWein(cursor.getString(2));
                Log.e("Weinliste", "Wein: " +cursor.getString(2));
                // Adding to list
                weinList.add(weinItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return wine list
        return weinList;
    }
}
