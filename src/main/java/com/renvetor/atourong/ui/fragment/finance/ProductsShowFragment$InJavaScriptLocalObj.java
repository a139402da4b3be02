package com.renvetor.atourong.ui.fragment.finance;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galrorel.login.activity.LoginActivity;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class ProductsShowFragment$InJavaScriptLocalObj {
    final ProductsShowFragment fragment;

    ProductsShowFragment$InJavaScriptLocalObj(ProductsShowFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Expects the page source as well-formed XML and reads the first child of the first body
     * element as JSON. Login opens only when both "boolen" and "logined" are "0". Any parse error
     * or missing key is only logged.
     */
    @JavascriptInterface
    public void showSource(String html) {
        JSONObject value;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // 禁止解析外部实体；解析器不支持这些特性时照常继续
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            // Entity references are also left unexpanded, together with the features above.
            factory.setExpandEntityReferences(false);
            DocumentBuilder db = factory.newDocumentBuilder();
            Document doc = db.parse(new InputSource(new StringReader(html)));
            Element root = doc.getDocumentElement();
            NodeList children = root.getElementsByTagName("body");
            Node name = children.item(0);
            // If the first child is an element, getNodeValue returns null. The JSONObject
            // constructor then throws, and the catch below handles it.
            if (name != null && name.getChildNodes() != null && name.getChildNodes().item(0) != null) {
                String string = name.getChildNodes().item(0).getNodeValue();
                value = new JSONObject(string);
                String boolen = value.getString("boolen");
                String logined = value.getString("logined");
                if (boolen.equals("0") && logined.equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), LoginActivity.class);
                    fragment.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
