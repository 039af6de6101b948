package com.welvador.passivesdk.capture;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Converts XML to JSON: an element becomes a key of its parent; attributes and child elements
 * become its members, repeated children an array, and a text-only element a string.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static JSONObject xmlToJson(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject root = new JSONObject();
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                return root;
            }
        }
        put(root, parser.getName(), readElement(parser));
        return root;
    }

    public static JSONObject convertXmlToJson(String xml) throws XmlPullParserException, IOException, JSONException {
        return xmlToJson(xml);
    }

    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                put(object, parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String value = text.toString().trim();
        if (object.length() == 0) {
            return value;
        }
        if (!value.isEmpty()) {
            object.put("content", value);
        }
        return object;
    }

    private static void put(JSONObject object, String key, Object value) throws JSONException {
        Object existing = object.opt(key);
        if (existing == null) {
            object.put(key, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            object.put(key, new JSONArray().put(existing).put(value));
        }
    }
}
