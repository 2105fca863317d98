package com.cytalio.wiesbadenPlus.mapHelper;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.cytalio.wiesbadenPlus.models.MapShape;
import com.cytalio.wiesbadenPlus.models.PolygonMapShape;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the polygons and their styles from a KML resource. Style ids are stored with a leading "#"
 * so they match the styleUrl values of placemarks.
 */
public class KMLParser {

	private static final String KML_TAG_STYLE = "Style";
	private static final String KML_TAG_STYLE_LINE_STYLE = "LineStyle";
	private static final String KML_TAG_STYLE_POLY_STYLE = "PolyStyle";
	private static final String KML_TAG_STYLE_ATTRIBUTE_ID = "id";

	private static final String KML_TAG_PLACEMARK = "Placemark";
	private static final String KML_TAG_PLACEMARK_STYLE_URL = "styleUrl";
	private static final String KML_TAG_PLACEMARK_POLYGON = "Polygon";
	private static final String KML_TAG_PLACEMARK_POINT = "Point";

	private static final String KML_TAG_POLYGON_OUTER_BOUNDARY_IS = "outerBoundaryIs";
	private static final String KML_TAG_POLYGON_COORDINATES = "coordinates";

	@SuppressWarnings("unused")
	private static final int LONGITUDE = 0;
   @SuppressWarnings("unused")
	private static final int LATITUDE = 1;

	private static final String TAG = "KMLParser";
	private int kmlFileRessourceId;
	private Context context;

	public KMLParser(Context context, int kmlFileRessourceId){
		this.kmlFileRessourceId = kmlFileRessourceId;
		// Only the application context is kept, so the parser does not hold on to the caller's
		// activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * Loads the KML file from the ressources to find polygons + their styling information
	 */
	public List<MapShape> loadFile(){
		//Read shapes using xml
		Map<String, List<Placemark>> styledPolygons = new HashMap<>();
		Map<String, Style> styles = new HashMap<>();
		XmlResourceParser xmlResourceParser = context.getResources().getXml(kmlFileRessourceId);		
		parseKML(xmlResourceParser, styledPolygons, styles);
		xmlResourceParser.close();
		//Convert them to applicable map shapes - this means: apply the styling information to the polygon shapes
		MapShapeConverter converter = new MapShapeConverter();
		List<MapShape> polygonsShapes = converter.convertPlacemarks(styledPolygons, styles);
		return polygonsShapes;
	}



	/**
	 * Parses the KML File 
	 * @param xmlResourceParser
	 * @param styledPolygons
	 * @param styles
	 */
	private void parseKML(XmlPullParser xmlResourceParser, Map<String, List<Placemark>> styledPolygons, Map<String, Style> styles) {
		try {
			// A parse error is logged and ends the loop; whatever was gathered before it is still
			// converted.
			while(xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT){
				if(xmlResourceParser.getEventType() == XmlPullParser.START_TAG){
					String name = xmlResourceParser.getName();
					if(KML_TAG_STYLE.equals(name) && xmlResourceParser.getEventType() == XmlPullParser.START_TAG){
						Style style = readStyle(xmlResourceParser);
						// A later Style with the same id replaces the earlier one.
						styles.put(style.getStyleId(), style);
					}else if(KML_TAG_PLACEMARK.equals(name) && xmlResourceParser.getEventType() == XmlPullParser.START_TAG){
						Pair<String, Placemark> stylePolygonPair = readPlacemarkWithStyle(xmlResourceParser);
						// placemarks without styleUrl yield no pair
						if(stylePolygonPair != null){
							storePolygon(styledPolygons, stylePolygonPair);
						}
					}
				}
				// The read helpers leave the parser on their element's end tag, so this call moves
				// past it.
				xmlResourceParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the polygon to a collection of polygons with the same style
	 * @param styledPolygons
	 * @param polygonWithStyle
	 */
	private void storePolygon(Map<String, List<Placemark>> styledPolygons, Pair<String, Placemark> polygonWithStyle) {
		// Groups placemarks by styleUrl in document order, creating each group on first use.
		List<Placemark> polygons = styledPolygons.get(polygonWithStyle.first);
		if(polygons == null){
			polygons = new LinkedList<>();
			styledPolygons.put(polygonWithStyle.first, polygons);
		}
		polygons.add(polygonWithStyle.second);
	}


	/**
	 * Parses the XML of the Placemark Tag in KML for style and coordinates and returns them as a pair
	 * @param xmlParser
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	private Pair<String, Placemark> readPlacemarkWithStyle(XmlPullParser xmlParser) throws IOException {
		try{
			// A Placemark without a Polygon still returns a pair if it has a styleUrl; no style
			// can be applied to it, and its shape is null.
			Placemark placemark = new NullPlacemark();
			String styleUrl = null;
			// readPolygon returns on the outerBoundaryIs end tag, so for a placemark with a
			// polygon this loop ends at the Polygon end tag. A styleUrl must therefore come before
			// the Polygon element to be seen.
			while(xmlParser.next() != XmlPullParser.END_TAG){
				if(xmlParser.getEventType() != XmlPullParser.START_TAG){
					continue;
				}
				String name = xmlParser.getName();
				if(KML_TAG_PLACEMARK_STYLE_URL.equals(name)){
					styleUrl = readText(xmlParser);
				}else if(KML_TAG_PLACEMARK_POLYGON.equals(name)){
					placemark = readPolygon(xmlParser);
				}else if(KML_TAG_PLACEMARK_POINT.equals(name)){
					skip(xmlParser);
				}else{
					Log.w(getClass().getCanonicalName(), "Unkown Style Tag: "+name);
					skip(xmlParser);
				}
			}
			if(styleUrl != null){
				return new Pair<String, Placemark>(styleUrl, placemark);
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses a KML Point.
	 *
	 */
	private PolygonOptions readPoint(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		try{
			while(xmlParser.next() != XmlPullParser.END_TAG){
				if(xmlParser.getEventType() != XmlPullParser.START_TAG){
					continue;
				}
				String name = xmlParser.getName();
				if(KML_TAG_POLYGON_COORDINATES.equals(name)){
					readPointCoordinates(xmlParser);
				}else{
					Log.w(getClass().getCanonicalName(), "Unkown Style Tag: "+name);
					skip(xmlParser);
				}
			}
		} catch (XmlPullParserException e) {
			Log.e(getClass().getCanonicalName(), "Error in Style Tag");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the KML Polygon: reads its coordinates and advances to the outerBoundaryIs tag
	 * @throws IOException 
	 * @throws XmlPullParserException 
	 */
	@SuppressWarnings("deprecation")
	private Placemark readPolygon(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		PolygonOptions polygonOption = null;
		// TEXT events are tested first because getName() returns null for them. This advances to
		// the first coordinates tag.
		while(xmlParser.getEventType() == XmlPullParser.TEXT || !xmlParser.getName().equals(KML_TAG_POLYGON_COORDINATES)){
			xmlParser.next();
		}
		if(KML_TAG_POLYGON_COORDINATES.equals(xmlParser.getName()) && xmlParser.getEventType() == XmlPullParser.START_TAG){
			polygonOption = readPolyCoordinates(xmlParser);
		}
		// The coordinates sit inside outerBoundaryIs, so the first outerBoundaryIs reached here is
		// its end tag.
		while(xmlParser.getEventType() == XmlPullParser.TEXT || !xmlParser.getName().equals(KML_TAG_POLYGON_OUTER_BOUNDARY_IS)){
			xmlParser.next();
		}
		Placemark polygon = new PolygonPlacemark(polygonOption);
		return polygon;
	}

	/**
	 * Parses the Style Tag in KML
	 * 
	 * @param xmlParser
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	private Style readStyle(XmlPullParser xmlParser) throws IOException {
		Style style = new Style();
		LineStyle lineStyle = null;
		PolyStyle polyStyle = null;
		try{
			// The id attribute is read while the parser is still on the Style start tag.
			String styleId = xmlParser.getAttributeValue(null, KML_TAG_STYLE_ATTRIBUTE_ID);
			while(xmlParser.next() != XmlPullParser.END_TAG){
				if(xmlParser.getEventType() != XmlPullParser.START_TAG){
					continue;
				}
				String name = xmlParser.getName();
				if(KML_TAG_STYLE_LINE_STYLE.equals(name)){
					lineStyle = readLineStyle(xmlParser);
				}else if(KML_TAG_STYLE_POLY_STYLE.equals(name)){
					polyStyle = readPolyStyle(xmlParser);
				}else{
					Log.w(getClass().getCanonicalName(), "Unkown Style Tag: "+name);
					skip(xmlParser);
				}
			}
			// These setters replace null with a default invalid style, so applyStyle never gets
			// null.
			style.setLineStyle(lineStyle);
			style.setPolyStyle(polyStyle);
			// A Style with id "area" is stored as "#area"; a Style without an id is stored as
			// "#null".
			style.setId("#"+styleId);
		} catch (XmlPullParserException e) {
			Log.e(getClass().getCanonicalName(), "Error in Style Tag");
			e.printStackTrace();
		}
		return style;
	}

	/**
	 * Parses the Style.PolyStyle Tag in KML
	 * @param xmlParser
	 * @return
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	private PolyStyle readPolyStyle(XmlPullParser xmlParser) throws IOException {
		PolyStyle polyStyle = new PolyStyle();
		String polyColor = null;
		boolean isFilled = true;
		try{
			boolean isOutline = false;
			while(xmlParser.next() != XmlPullParser.END_TAG){
				if(xmlParser.getEventType() != XmlPullParser.START_TAG){
					continue;
				}
				String name = xmlParser.getName();
				if("color".equals(name)){
					polyColor = readText(xmlParser);
					// KML colors are aabbggrr, and Color.parseColor expects aarrggbb.
					polyColor = reverseRGB(polyColor);
				}else if("fill".equals(name)){
					isFilled = readText(xmlParser).equals("1");
				}else if("outline".equals(name)){
					// Outline is true only for the exact text "1"; an empty element gives "".
					isOutline = readText(xmlParser).equals("1");
				}else{
					Log.d(getClass().getCanonicalName(), "Unkown LineStyle Tag: " + name);
					skip(xmlParser);
				}
			}
			// Without a color the PolyStyle stays invalid, and applyStyle then leaves the polygon
			// unstyled.
			if(polyColor != null){
				polyColor = "#" + polyColor;
				Log.d("Fill Color", polyColor);
				polyStyle.setColor(polyColor);
				polyStyle.setOutline(isOutline);
				polyStyle.setFilled(isFilled);
				polyStyle.setValid(true);
			}else{
				Log.w(TAG, "Error: empy polyColor");
			}
		} catch (XmlPullParserException e) {
			Log.e(getClass().getCanonicalName(), "Error in PolyStyle Tag");
			e.printStackTrace();
		}
		return polyStyle;
	}

	/**
	 * Parse the text of a xml tag.
	 * 
	 * @param parser
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		// Both paths leave the parser on the element's end tag: an empty element is already there,
		// and nextTag moves past the text. No text gives "".
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	/**
	 * Parses the Style.LineStyle Tag in KML
	 * @param xmlParser
	 * @return
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	private LineStyle readLineStyle(XmlPullParser xmlParser) throws IOException {
		String lineColor = null;
		String width = null;
		LineStyle lineStyle = new LineStyle();
		try{
			while(xmlParser.next() != XmlPullParser.END_TAG){
				String name = xmlParser.getName();
				if(xmlParser.getEventType() != XmlPullParser.START_TAG){
					continue;
				}
				if("color".equals(name)){
					lineColor = readText(xmlParser);
					lineColor = reverseRGB(lineColor);
				}else if("width".equals(name)){
					readText(xmlParser);
					// the parsed width is ignored, a fixed width of 1 is used
					width = "1";
				}else{
					Log.d(getClass().getCanonicalName(), "Unkown LineStyle Tag: " + name);
					skip(xmlParser);
				}
			}
			// A LineStyle stays invalid unless both a color and a width tag were present.
			if(lineColor != null && width != null){
				lineColor = "#"+lineColor;
				lineStyle.setLineColor(lineColor);
				lineStyle.setWidth(width);
				lineStyle.setValid(true);
			}else{
				Log.w(TAG, "Error parsing linestyle, missing lineColor or width");
			}
		} catch (XmlPullParserException e) {
			Log.e(getClass().getCanonicalName(), "Error in LineStyle Tag");
			e.printStackTrace();
		}
		return lineStyle;
	}

	/**
	 * Skips all XML elements until it reaches the end of the parents tag. This method ignores any tags and only reacts
	 * on the opening and closing tags, counting the recursion depth
	 *
	 * @param parser
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Must start on a start tag. The depth count then returns on its matching end tag,
		// skipping nested elements whole.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}


	/**
	 * Parses the coordinates of the KML-Polygon XML tag and returns them as {@link PolygonOptions}.
	 * @return the {@link PolygonOptions} containing the coordinates
	 * @throws IOException 
	 * @throws XmlPullParserException 
	 */
	private PolygonOptions readPolyCoordinates(XmlPullParser parser) throws XmlPullParserException, IOException {
		PolygonOptions polygonOptions =  new PolygonOptions();
		return polygonOptions.addAll(parseCoordinates(parser));
	}

	private LatLng readPointCoordinates(XmlPullParser parser) throws XmlPullParserException, IOException{
		return parseCoordinates(parser).get(0);
	}


	private List<LatLng> parseCoordinates(XmlPullParser parser) throws XmlPullParserException, IOException {
		List<LatLng> coordinates = new LinkedList<>();
		parser.next();
		// Tuples must be separated by single spaces with no leading or trailing whitespace; an
		// empty token or one without a comma throws. For example, "8.2,50.1,0 8.3,50.0,0" gives
		// two points.
		String[] coordinatesArray = parser.getText().split(" "); // space is coordinates delimiter
		for (int i = 0; i < coordinatesArray.length; i++) {
			String[] coordinateLatLngAlt = coordinatesArray[i].split(","); //comma is lng,lat,alt delimiter
			// KML gives longitude first, and LatLng takes latitude first.
			double latitude = Double.parseDouble(coordinateLatLngAlt[1]);
			double longitude = Double.parseDouble(coordinateLatLngAlt[0]);
			coordinates.add(new LatLng(latitude, longitude));
		}
		return coordinates;
	}

	/**
	 * Reverse argb-String for correct android parsing
	 * @param argb
	 * @return
	 */
	public static String reverseRGB (String argb){
		// Keeps alpha and swaps the first and third color bytes: "ff0000ff" (opaque red in KML)
		// becomes "ffff0000". The input needs at least 8 characters.
		String rgba = argb.substring(0, 2) + argb.substring(6, 8) + argb.substring(4, 6) + argb.substring(2, 4);
		return rgba;
	}

	// ----------------------------------------------------------------
	// -------------------- KML Data Classes --------------------------
	// ----------------------------------------------------------------


	/**
	 * Represents a KML-Style tag containing different information regarding the rendering of polygons
	 */
	public class Style{
		private LineStyle lineStyle = null;
		private PolyStyle polyStyle = null;
		private String styleId = null;

		public Style(){}

		public void setPolyStyle(PolyStyle polyStyle){
			this.polyStyle = polyStyle == null ? new PolyStyle() : polyStyle;
		}

		public PolyStyle getPolyStyle(){
			return polyStyle;
		}

		public LineStyle getLineStyle(){
			return this.lineStyle;
		}

		public void setLineStyle(LineStyle lineStyle){
			this.lineStyle = lineStyle == null ? new LineStyle() : lineStyle;
		}

		public void setId(String styleId){
			this.styleId = styleId;
		}

		public String getStyleId() {
			return styleId;
		}
	}



	/**
	 * Represents a LineStyle style tag in KML containing parsed styling information about the linestyle
	 */
	public class LineStyle{

		private int width = 1;
		/**
		 * Opaque black until a color is set.
		 */
		private int lineColor = 0xff000000;
		private boolean isValid = false;

		public LineStyle(){}

		public void setWidth(String width){
			this.width = 1;
		}

		public boolean isValid(){
			return isValid;
		}

		public void setLineColor(String lineColor){
			this.lineColor = Color.parseColor(lineColor);
		}

		public void setValid(boolean isValid) {
			this.isValid = isValid;
		}

	}

	/**
	 * Represents a PolyStyle style tag in KML containing parsed styling information about the polygon/shape
	 */
	public class PolyStyle{
		private boolean isFilled = true;
		private boolean isOutline = true;
		/**
		 * 0 is fully transparent, the value used until a color is set.
		 */
		private int polyColor = 0;
		private boolean isValid = false;

		public PolyStyle(){}

		public void setColor(String polyColor){
			this.polyColor = Color.parseColor(polyColor);
		}

		public void setOutline(boolean isOutline){
			this.isOutline = isOutline;
		}

		public void setFilled(boolean isFilled){
			this.isFilled = isFilled;
		}

		public void setValid(boolean isValid){
			this.isValid = isValid;
		}

		public boolean isValid(){
			return this.isValid;
		}
	}

	/**
	 * A KML Placemark object. It can be any shape, but once added to a map, it should look to the User as the Shape
	 * specified by the getShape() method.
	 */
	public interface Placemark{

		/**
		 * Applies a Style Object (see KMLParser#Style) to the Placemark object. The result of this action is that the
		 * Placemark object should adhere to the style specified there. If the style was applied successfully, this
		 * method returns true. If not (e.g. because the style was deemed invalid) it returns false and does not change
		 * the any style parameters.
		 * @param style the Style for this Placemark
		 * @return true if style was applied successfully, false if not
		 */
		public boolean applyStyle(Style style);

		/**
		 * Returns the shape of this Placemark, which should look to the user as the geometry specified in the XML-KML
		 * file, adhering to the styling specified in the style object applied via applyStyle(Style) before.
		 * @return a mapShape to the user
		 */
		public MapShape getShape();
	}


	/**
	 * An implementation of the Placemark interface - modelled specifically to adhere to the requirements of this
	 * Project - using a polygon.
	 */
	public class PolygonPlacemark implements Placemark{

		private PolygonOptions polygon;

		public PolygonPlacemark(PolygonOptions polygonOption){
			this.polygon = polygonOption;
		}

		/* (non-Javadoc)
		 * @see com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Placemark#applyStyle(com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Style)
		 */
		@Override
		public boolean applyStyle(Style style){
			PolyStyle polyStyle = style.getPolyStyle();
			LineStyle lineStyle = style.getLineStyle();
			boolean applied = false;
			// Both styles must be valid; otherwise the polygon is left unchanged and false is
			// returned.
			if(polyStyle.isValid() && lineStyle.isValid()){
				// Outline sets stroke width and color; fill sets the fill color. Without outline
				// the stroke keeps the PolygonOptions default color.
				if(polyStyle.isOutline){
					this.polygon.strokeWidth(lineStyle.width);
					this.polygon.strokeColor(lineStyle.lineColor);
				}
				if(polyStyle.isFilled){
					this.polygon.strokeWidth(lineStyle.width);
					this.polygon.fillColor(polyStyle.polyColor);
				}
				applied = true;
			}
			return applied;
		}

		/* (non-Javadoc)
		 * @see com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Placemark#getShape()
		 */
		@Override
		public MapShape getShape(){
			return new PolygonMapShape(this.polygon);
		}
	}

	/**
	 * An implementation of the Placemark interface representing a placemark without a shape; no style can be
	 * applied to it.
	 */
	public class NullPlacemark implements Placemark{

		/* (non-Javadoc)
		 * @see com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Placemark#applyStyle(com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Style)
		 */
		@Override
		public boolean applyStyle(Style style){ return false; }

		/* (non-Javadoc)
		 * @see com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Placemark#getShape()
		 */
		@Override
		public MapShape getShape(){ return null; }

	}

}
