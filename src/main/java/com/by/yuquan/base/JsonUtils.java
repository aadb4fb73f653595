/*
 * Turns JSON text into plain Java values by a recursive walk over Gson's tree. toObject handles
 * objects, arrays and literals, and toNumber picks the narrowest number type.
 */
package com.by.yuquan.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON 文本转为 Java 对象：对象为 HashMap（LinkedHashMap，保持键序），数组为 ArrayList，
 * 整数保持为整数（Integer 或 Long，打印为 "0" 而不是 "0.0"），小数为 Double。
 */
public class JsonUtils {

    /**
     * @return LinkedHashMap、ArrayList、String、数字、Boolean，或 JSON 的 null 对应的 null
     */
    public static Object stringToJsonObject(String json) {
        // Gson throws JsonSyntaxException when the text is not JSON.
        return toObject(JsonParser.parseString(json));
    }

    /**
     * Example: {"a":1,"b":[2.5,3000000000],"c":null} gives a map of a=Integer 1, b=[Double 2.5,
     * Long 3000000000] and c=null.
     */
    private static Object toObject(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toObject(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toObject(item));
            }
            return list;
        }
        // After the null, object and array checks, only a primitive is left.
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // The number's own text is parsed, not a double, so 1 does not turn into 1.0.
            return toNumber(primitive.getAsString());
        }
        return primitive.getAsString();
    }

    private static Number toNumber(String text) {
        // A dot or exponent always means Double, e.g. "1e3" gives 1000.0.
        if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
            try {
                long value = Long.parseLong(text);
                // Values within int range narrow to Integer, e.g. "-5"; larger values stay Long.
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            } catch (NumberFormatException e) {
                // 超出 long 的整数按小数处理
            }
        }
        // Also reached by integers too long for a long, which then lose precision as a double.
        return Double.valueOf(text);
    }
}
