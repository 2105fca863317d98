/*
 * Builds a list screen for one content site. It reads the site record named by the "id" extra,
 * shows the site's header drawable and title, and fills the list with items parsed from the site's
 * link. A header row layout is added only for three category labels in "origin". Tapping an item
 * row copies the values held in that row's TextViews into extras and opens
 * ViewKulturpfadDetailActivity.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lists the content items of one site from ContentDatabaseHandler, with an optional header row
 * picked by the category label in the "origin" extra.
 */
public class ViewKulturpfadActivity  extends ListActivity {
  
  ContentFeed contentFeed;

  ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
  private static String TAG_TITLE = "title";
  private static String TAG_LINK = "link";
  private static String TAG_DESCRIPTION = "description";
  private static String TAG_PUB_DATE = "pubDate";
  
  private static String TAG_IMAGEURL = "image_url";
  private ListView listView1;
  private View header;
  private View headerImage;  
  
  /**
   * Parser used by getData; contentItems holds its most recent result.
   */
  AllParser allParser = new AllParser();
  List<ContentItem> contentItems = new ArrayList<ContentItem>();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.view_kulturpfad);
          
          ////////////////////////////
          //HEADER
          //////////////////////////////
          // The caller must pass extras that contain "id". Without any extras this is null and
          // getInt throws.
          Bundle extras = getIntent().getExtras(); 
          int site_id = extras.getInt("id");
          
          Log.e("Status","Uebergebene ID: "+site_id);
          
          // "origin" is required. It is compared with equals below and passed on to the detail
          // screen.
          String origin = extras.getString("origin"); 
          
          ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
          // The id must refer to an existing row, because the site's getters are called directly
          // on the result. Its title, link, type and image drive the rest of the screen.
          Content site = contentDB.getContent(site_id);
          final String title = site.getTitle();
          final String link = site.getLink();
          final String type = site.getType();
          final String image = site.getImage();
          Log.e("Status","Link: "+link);
          header = findViewById(R.id.layoutHeader);
          ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
          
          // The drawable is looked up by the name "header_" plus the site's image value.
          // getIdentifier returns 0 when the package has no drawable by that name.
          String headerBG = "header_"+image;
          Log.e("headerBG","header_"+image);
          
          if (headerBG != null) {
              Resources resources = this.getResources();
              final int resourceId = resources.getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
              headerImage.setImageResource(resourceId);
          } else {
              getResources().getIdentifier("background", "drawable", "com.cytalio.wiesbadenPlus");
          }
          
          // The action bar shows the site title, which is also passed on as categoryTitle for
          // every tapped row.
          getActionBar().setTitle(title);
   
          // getData runs the parser synchronously inside onCreate, so the whole item list exists
          // before the adapter is attached.
          KulturpfadAdapter3 arrayAdapter = new KulturpfadAdapter3(ViewKulturpfadActivity.this, R.layout.row_kulturpfad2, getData(link,type));
          
          listView1 = (ListView) findViewById(android.R.id.list);
          View header;
          
          Log.e("origin",origin);
          
          // Matching is exact. Any other origin gets no header row, and then getHeaderViewsCount
          // is 0, so every position opens a detail screen.
          if (origin.equals("Kulturpfad")) {
              header = getLayoutInflater().inflate(R.layout.header_row_kulturpfad, null);
              listView1.addHeaderView(header);   
          } else if (origin.equals("ECHT Wiesbaden")) {
              header = getLayoutInflater().inflate(R.layout.header_row_ewi, null);
              listView1.addHeaderView(header);  
          } else if (origin.equals("12 gute Gründe")) {
              header = getLayoutInflater().inflate(R.layout.header_row_events, null);
              listView1.addHeaderView(header);
          }
		
          // Header views are added before setAdapter, as ListView requires on older Android
          // versions.
          listView1.setAdapter(arrayAdapter);
  
          listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the header row, where one was added, is skipped.
                    if (position >= listView1.getHeaderViewsCount()) {
                          // The tapped row's views are the only source of these values, so
                          // row_kulturpfad2 must contain TextViews with every id read below. The
                          // extra keys match those that ViewEinkaufsfuhrerDetailActivity reads.
                          Intent in = new Intent(getApplicationContext(), ViewKulturpfadDetailActivity.class);
                           
                          // title here is still the site title captured above; the local title
                          // declared a few lines below shadows it only from its own declaration
                          // on.
                          in.putExtra("categoryTitle",title);
                          
                          // getting attributes from selected item 
                          
                          String image_url = ((TextView) view.findViewById(R.id.imageurl)).getText().toString();
                          in.putExtra("image_url", image_url);
                          
                          String title = ((TextView) view.findViewById(R.id.titleView)).getText().toString();
                          in.putExtra("title", title);
      
                          String description = ((TextView) view.findViewById(R.id.textView)).getText().toString();
                          in.putExtra("short_descr", description);
      
                          String content = ((TextView) view.findViewById(R.id.content)).getText().toString();
                          in.putExtra("content", content);
      
                          String contentURL = ((TextView) view.findViewById(R.id.contentURL)).getText().toString();
                          in.putExtra("contentURL", contentURL);
      
                          // Passed on as text. A detail screen such as
                          // ViewEinkaufsfuhrerDetailActivity parses lat and lon with
                          // Double.parseDouble, so the row must hold a plain decimal number.
                          String lat = ((TextView) view.findViewById(R.id.lat)).getText().toString();
                          in.putExtra("lat", lat);
      
                          String lon = ((TextView) view.findViewById(R.id.lon)).getText().toString();
                          in.putExtra("lon", lon);
                          
                          String street = ((TextView) view.findViewById(R.id.vcardStreet)).getText().toString();
                          in.putExtra("street", street);
                          
                          String plz = ((TextView) view.findViewById(R.id.vcardPLZ)).getText().toString();
                          in.putExtra("plz", plz);
      
                          String city = ((TextView) view.findViewById(R.id.vcardCity)).getText().toString();
                          in.putExtra("city", city);
                          
                          String tel = ((TextView) view.findViewById(R.id.vcardTel)).getText().toString();
                          in.putExtra("tel", tel);
                          
                          String fax = ((TextView) view.findViewById(R.id.vcardFax)).getText().toString();
                          in.putExtra("fax", fax);
                          
                          String email = ((TextView) view.findViewById(R.id.vcardEmail)).getText().toString();
                          in.putExtra("email", email);
                          
                          String website = ((TextView) view.findViewById(R.id.vcardWebsite)).getText().toString();
                          in.putExtra("website", website);
                          
                          // An empty start date is what makes ViewEinkaufsfuhrerDetailActivity
                          // hide its calendar button.
                          String startdate = ((TextView) view.findViewById(R.id.vcardStartdate)).getText().toString();
                          in.putExtra("startdate", startdate);
                          
                          String enddate = ((TextView) view.findViewById(R.id.vcardEnddate)).getText().toString();
                          in.putExtra("enddate", enddate);
                          
                          //Category
                          in.putExtra("origin", origin);
                          
                          // starting new activity
                          startActivity(in);
                    }
                  }
          });    
          
  }

  /**
   * Converts the parsed ContentItems into KulturpfadItems in the parser's order, all sharing the
   * same thumbnail drawable. Every item titled exactly "Einleitung" is dropped.
   */
  private ArrayList<KulturpfadItem> getData(String url, String type) {
          final ArrayList<KulturpfadItem> KulturpfadItems = new ArrayList<KulturpfadItem>();
          
          // Overwrites the field on each call. An empty parser result gives an empty list, leaving
          // only the header row, if one was added.
          contentItems = allParser.getContentItems(url,type);
          
          for (final ContentItem item : contentItems) {
                   final String title = item.getTitle();
                   final String text = item.getDescription();
                   final String content = item.getContent();
                   final String contentURL = item.getLink();
                   final String lat = item.getLat();
                   final String lon = item.getLon();
                   
                   final String image_url = item.getImageURL();
                   // Only the "&szlig;" entity is turned into ß; any other entity stays as it is.
                   // getStreet must not return null.
                   final String street = item.getStreet().replace("&szlig;","ß");
                   final String plz = item.getPLZ();
                   final String city = item.getCity();
                   final String tel = item.getTel();
                   final String fax = item.getFax();
                   final String email = item.getEmail();
                   final String website = item.getWebsite();
                   final String startdate = item.getStartdate();
                   final String enddate = item.getEnddate();
                    
           //Falls, nicht Einleitung bzw. Header => Entfernen
           if (!title.equals("Einleitung")) {
                 //add fetched data
                 KulturpfadItems.add(new KulturpfadItem(R.drawable.thumb_kulturpfad, image_url, title, text, content,contentURL,lat,lon,street,plz,city,tel,fax,email,website,startdate,enddate)); 
                    Log.e("Status","KulturpfadItem: "+"Titel "+title+", Text "+text);
              } //ENDE if
          } //ENDE for
          return KulturpfadItems;
  }//ENDE getData()


  /**
   * Parses dates of the form "EEE, d MMM yyyy HH:mm:ss Z" with English day and month names and
   * rewrites them as dd.MM.yyyy. Non-lenient parsing rejects out-of-range fields such as day 32,
   * and any failure, a null input included, returns "".
   */
  public static String DateFormater(String dateStr) {
      String newDate = "";
      SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
      dateFormat.setLenient(false);
      
      Date datum;
      try {
           datum = dateFormat.parse(dateStr);
   	   // The output formatter uses the device's default time zone, so a time near midnight with a
   	   // different offset can land on the neighbouring day.
   	   SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");                                   
                newDate = sdf2.format(datum); 
      } catch (Exception e) {
          // unparseable dates yield an empty string
      }
      
      return newDate;
  }
  
  /**
   * Html.fromHtml parses tags and entities, and toString keeps only the text: "<b>A &amp; B</b>"
   * becomes "A & B".
   */
  public String stripHtml(String html) {
      return Html.fromHtml(html).toString();
  }

}
