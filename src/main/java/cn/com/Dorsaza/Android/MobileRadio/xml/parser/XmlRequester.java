/*
 * Sends a request to a URL and runs the XML reply through the given SAX handler, which collects
 * its results in itself; the same handler is returned. Both methods first reset the status to 0,
 * then set it to 1 on a non-200 reply or any exception, and the handler's own error handling may
 * set another value while parsing. GET reads the whole body into a string before parsing and hands
 * that text to the handler; POST sends form-encoded parameters.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml.parser;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlRequester {
    private static String TAG = "XmlOperation";

    public static <T extends BaseResponseParser> T fetchXml(String url, T handler) {
        return fetchXml(url, handler, false);
    }

    public static <T extends BaseResponseParser> T fetchXml(String url, T handler, boolean cached) {
        // Resetting lets a reused handler start clean, since handleError in BaseResponseParser
        // acts only while the status is 0.
        handler.setStatus(0);

        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The handlers match on localName, which a parser fills only when namespace-aware.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(handler);

            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Ten seconds each for connecting and for reading, after which the exception sets
            // status 1.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                InputStream is = conn.getInputStream();
                // Buffering the full text lets the handler keep the raw reply as well as parse it.
                String rawText = TextCodec.readText(is);
                handler.setRawText(rawText);
                StringReader sreader = new StringReader(rawText);
                reader.parse(new InputSource(sreader));

                sreader.close();
                is.close();
            }
            else {
                handler.setStatus(1);
            }

            conn.disconnect();
        }
        catch (Exception ex) {
            // Covers malformed URLs, network errors and exceptions thrown during parsing, and
            // overwrites any status the handler set before the failure.
            handler.setStatus(1);
        }

        return handler;
    }

    public static <T extends BaseResponseParser> T postXml(String url, List params, T handler) {
        handler.setStatus(0);

        try {
            HttpPost postRequest = new HttpPost(url);
            // The name and value pairs are sent as a UTF-8 form body.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
            postRequest.setEntity(entity);

            HttpResponse response = new DefaultHttpClient().execute(postRequest);

            int responseCode = response.getStatusLine().getStatusCode();
            if (responseCode != 200) {
                handler.setStatus(1);
            }
            
            // Parsing runs only for a 200 reply; otherwise the body is not read and the status
            // stays 1.
            if (handler.getStatus() == 0) {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                SAXParser parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                reader.setContentHandler(handler);
                
                String rawText = EntityUtils.toString(response.getEntity());
                StringReader sreader = new StringReader(rawText);
                reader.parse(new InputSource(sreader));
            }
        }
        catch (Exception ex) {
            handler.setStatus(1);
        }

        return handler;
    }
}
