/*
 * Builds a Gson whose deserializer for each BaseModel subtype cleans the raw JSON tree in place
 * before binding it. The cleaning runs in a fixed order. First, for each listed key, an
 * empty-string primitive under data is dropped. Next, a primitive data value is moved to a
 * dataCopy property as a string. Last, each activity_ext_info entry whose value is an array is
 * removed at any depth. The cleaned tree is then bound by a fresh plain Gson, so the hierarchy
 * adapter is not entered again for nested models.
 */
package com.galrorel.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.model.BaseModel;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {
    /**
     * Keys checked under data; an empty string for one of them is removed so the plain Gson leaves
     * that model field unset rather than binding the empty text.
     */
    private static String[] removableKeys = {
            "list", "order_undertake", "fadada_url",
    };

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeHierarchyAdapter(BaseModel.class, new BaseModelDeserializer());
        return builder.create();
    }

    // 移除reponse中值为空的多余的字段
    private static void removeEmptyField(JsonElement jsonElement, String fieldName) {
        // getAsJsonObject throws IllegalStateException when the root is not a JSON object, so a
        // root array or primitive fails at this point.
        JsonObject jso = jsonElement.getAsJsonObject();
        if (jso.has("data")) {
            JsonElement data = jso.get("data");
            if (data.isJsonObject()) {
                JsonObject dataObj = data.getAsJsonObject();
                JsonElement element = dataObj.get(fieldName);
                // Only a primitive whose string form is empty is removed; JsonNull, objects,
                // arrays and non-empty values stay. Example: {"data":{"list":""}} becomes
                // {"data":{}}.
                if (element != null && element.isJsonPrimitive() && element.getAsString().isEmpty()) {
                    dataObj.remove(fieldName);
                }
            }
        }
    }

    // data为基本类型时，将其重命名为dataCopy
    private static void renameDataPrimitive(JsonElement jsonElement) {
        JsonObject jso = jsonElement.getAsJsonObject();
        if (jso.has("data")) {
            JsonElement data = jso.get("data");
            // Example: {"data":5} becomes {"dataCopy":"5"}; getAsString turns numbers and booleans
            // into text, so the model gets a string.
            if (data.isJsonPrimitive()) {
                String dataCopy = data.getAsString();
                jso.remove("data");
                jso.addProperty("dataCopy", dataCopy);
            }
        }
    }

    // 删除值为数组的activity_ext_info字段
    private static void removeActivityExt(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) return;
        if (jsonElement.isJsonPrimitive()) return;
        // 深度删除元数据的含activity_ext_info field的内容
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            boolean removeExt = false;
            for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                // Only the array form is dropped; an activity_ext_info holding an object is kept
                // and searched like any other value.
                if ("activity_ext_info".equals(e.getKey()) && e.getValue().isJsonArray()) {
                    // Removal waits until the loop ends because removing during entrySet
                    // iteration would otherwise throw ConcurrentModificationException.
                    removeExt = true;
                } else {
                    removeActivityExt(e.getValue());
                }
            }
            if (removeExt) {
                jsonObject.remove("activity_ext_info");
            }
        }
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement subJsonElement : jsonArray) {
                removeActivityExt(subJsonElement);
            }
        }
    }

    @NBSInstrumented
    private static class BaseModelDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return parseModel(json, typeOfT, context);
        }

        public BaseModel parseModel(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            for (String key : removableKeys) {
                removeEmptyField(json, key);
            }
            renameDataPrimitive(json);
            // The recursive walk holds the class lock, so only one thread removes
            // activity_ext_info entries at a time.
            synchronized (GsonUtils.class) {
                removeActivityExt(json);
            }
            Gson gson = new Gson();
            return (BaseModel) NBSGsonInstrumentation.fromJson(gson, json, typeOfT);
        }
    }
}
