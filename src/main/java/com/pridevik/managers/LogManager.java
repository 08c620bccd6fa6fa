/*
 * Static logging facade over android.util.Log that can also append each entry to a text file on
 * external storage. Two shared public flags steer the level methods (d, i, v, w, e and their
 * aliases): isDebug gates the logcat call and isWriteToLog gates LogToFile, which opens, appends
 * and closes the file on each call. Overloads differ in the tag, either DEBUG_TAG or the caller's,
 * and in whether the simple class name of an origin object is prefixed. logObjectCollection and
 * formatJson turn arrays, collections, maps, plain objects and JSON text into multi-line strings
 * and pass them to d(String).
 */
package com.pridevik.managers;

import android.os.Environment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogManager {
    /**
     * Default tag for every overload without a tag argument, and for file entries written through
     * LogToFile(String).
     */
    private static final String DEBUG_TAG = "MTIME";
    /**
     * Read on every call, so changing it at runtime takes effect from the next log call; when
     * false, nothing reaches logcat.
     */
    public static boolean isDebug = true;// 是否打印Log
    /**
     * Also checked again inside LogToFile, so direct LogToFile calls write nothing while it is
     * false.
     */
    public static boolean isWriteToLog = false;//是否输出到文件

    private LogManager() {
    }


    /**
     * Pretty-prints JSON with a four-space indent through d(String). The type is chosen by the
     * first character only, so text with leading whitespace, or text that is neither an object nor
     * an array, logs nothing; text that fails to parse produces no output either.
     */
    public static void formatJson(String json) {
        // Null and empty input log a fixed placeholder instead of being parsed.
        if (TextUtils.isEmpty(json)) {
            d("JSON{json is null}");
            return;
        }

        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                d(jsonObject.toString(4));
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                d(jsonArray.toString(4));
            }
        } catch (JSONException e) {

        }
    }


    /**
     * 输出调试消息D
     *
     * @param originObj 来源对象
     * @param msg       调试内容
     */
    public static void d(Object originObj, String msg) {
        // When isDebug is true, originObj must be non-null because getClass() is called on it; the
        // file entry carries msg without the class-name prefix.
        if (isDebug)
            Log.d(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    /**
     * 输出调试消息D
     *
     * @param tag:类名
     * @param origin:来源对象
     * @param msg:调试内容
     */
    public static void d(String tag, Object origin, String msg) {
        // The caller's tag is used both for logcat and for the file entry.
        if (isDebug) Log.d(tag, origin.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }


    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }


    public static void debugError(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
        if (isWriteToLog) LogToFile(LogManager.DEBUG_TAG, msg);
    }

    public static void logToFile(String msg) {
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/logFile.txt";
        File mFile = new File(filePath);
        FileWriter fileWriter;
        try {
            fileWriter = new FileWriter(mFile, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.newLine();
            writer.close();
            fileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void debugError(String msg) {
        if (isDebug)
            Log.e(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }


    public static void debugInfo(String msg) {
        if (isDebug)
            Log.i(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void e(Object originObj, String msg) {
        if (isDebug)
            Log.e(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void e(String msg) {
        // A null msg skips logcat but still reaches the file branch, where string concatenation
        // writes it as "MTIME:null".
        if (isDebug && msg != null)
            Log.e(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void e(String tag, Object originObj, String msg) {
        if (isDebug)
            Log.e(tag, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }

    // -------I-----------------------------------
    public static void i(Object originObj, String msg) {
        if (isDebug)
            Log.i(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }


    public static void i(String msg) {
        if (isDebug)
            Log.i(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void i(String tag, Object originObj, String msg) {
        if (isDebug)
            Log.i(tag, originObj.getClass().getSimpleName() + ": " + msg);
        // Unlike d and e, the file entry here repeats the class-name prefix that logcat gets.
        if (isWriteToLog)
            LogToFile(tag, originObj.getClass().getSimpleName() + ": " + msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }


    /**
     * Writes under DEBUG_TAG; like the two-argument form, it does nothing unless isWriteToLog is
     * true.
     */
    public static void LogToFile(String s) {
        LogToFile(DEBUG_TAG, s);
    }

    /**
     * Appends one line "tag:msg" to LogFile.txt in the external storage root; for example, tag
     * MTIME and msg done give "MTIME:done". The file is opened in append mode, so it is created if
     * absent and kept across runs. It is closed again on every call, and an IOException is printed
     * rather than rethrown.
     */
    public static void LogToFile(String tag, String msg) {
        if (!isWriteToLog) return;
        String log = tag + ":" + msg;
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/LogFile.txt";
        File mFile = new File(filePath);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(mFile, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.write(log);
            writer.newLine();
            writer.close();
            fileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This second close covers the path where write or newLine threw before the closes
            // above ran; closing an already closed writer has no further effect.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // -------V-----------------------------------

    public static void v(Object originObj, String msg) {
        if (isDebug)
            Log.v(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog)
            LogToFile(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void v(String tag, Object originObj, String msg) {
        if (isDebug)
            Log.v(tag, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog)
            LogToFile(tag, originObj.getClass().getSimpleName() + ": " + msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }

    // -------W-----------------------------------

    public static void w(Object originObj) {
        // Logs only the simple class name of originObj, with no message.
        if (isDebug)
            Log.w(DEBUG_TAG, originObj.getClass().getSimpleName());
        if (isWriteToLog)
            LogToFile(DEBUG_TAG, originObj.getClass().getSimpleName());
    }

    public static void w(Object originObj, String msg) {
        if (isDebug)
            Log.w(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog)
            LogToFile(DEBUG_TAG, originObj.getClass().getSimpleName() + ": " + msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }

    public static void w(String tag, Object originObj, String msg) {
        if (isDebug)
            Log.w(tag, originObj.getClass().getSimpleName() + ": " + msg);
        if (isWriteToLog)
            LogToFile(tag, originObj.getClass().getSimpleName() + ": " + msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug)
            Log.w(tag, msg);
        if (isWriteToLog) LogToFile(tag, msg);
    }


    public static void warnInfo(String msg) {
        if (isDebug)
            Log.w(DEBUG_TAG, msg);
        if (isWriteToLog) LogToFile(DEBUG_TAG, msg);
    }


    /**
     * Type names matched case-insensitively against field types in objectToString, which prints
     * the values of matching fields. Fields of any other type, boxed numbers included, print as
     * "Object".
     */
    private static final String[] types = {"int", "java.lang.String", "boolean", "char",
            "float", "double", "long", "short", "byte"};

    /**
     * @param origin:可以接受数组、集合、map对象,一维、二维
     */
    public static void logObjectCollection(Object origin) {
        // Builds a multi-line dump for one- and two-dimensional arrays, collections and maps, and
        // sends it to d(String). Anything else, including arrays of three or more dimensions,
        // falls back to objectToString. origin must be non-null, since its class name is read
        // first.
        String logContent = null;
        String objectName = origin.getClass().getSimpleName();

        // isArray is true for both primitive and object arrays; the dimension then picks the
        // formatter.
        if (origin != null && origin.getClass().isArray()) {

            Pair pair;
            switch (getArrayDimension(origin)) {
                case 1:
                    pair = arrayToString(origin);
                    // For an int[3] holding 1, 2, 3, the name "int[]" becomes "int[3] \n{\n",
                    // followed by "[1,\t2,\t3]" and "\n}".
                    logContent = objectName.replace("[]", "[" + pair.first + "] \n{\n") + pair.second + "\n}";
                    break;
                case 2:
                    pair = arrayToObject(origin);
                    Pair size = (Pair) pair.first;
                    // Here first holds (rows, columns) from arrayToObject, so a 2x3 int array is
                    // headed "int[2][3]"; the column count comes from the first row only.
                    logContent = objectName.replace("[][]", "[" + size.first + "][" + size.second + "] \n{\n") + pair.second + "\n}";
                    break;
                default:
                    // Any other dimension leaves logContent null, which sends origin to the
                    // objectToString fallback at the end.
                    break;
            }
        } else if (origin != null && origin instanceof Collection<?>) {
            // The header carries the collection's simple name and size; for an empty collection,
            // only this header is logged.
            logContent = String.format("%s size = %d \n[\n", objectName, ((Collection<?>) origin).size());
            Collection<?> collectionObject = (Collection<?>) origin;
            if (!collectionObject.isEmpty()) {
                int index = 0;
                for (Object object : collectionObject) {
                    // Elements are numbered from 0, and every element but the last is followed by
                    // a comma; for example, ["a", "b"] gives "[0]:a,\n[1]:b\n".
                    logContent += String.format("[%d]:%s" + (index < (collectionObject.size() - 1) ? ",\n" : "\n"), index++, objectToString(object));
                }
                logContent += "\n]";
            }
        } else if (origin != null && origin instanceof Map<?, ?>) {
            Map<?, ?> mapObject = (Map<?, ?>) origin;
            // An empty map yields just the name and the braces.
            logContent = objectName + " \n{\n";

            // Entries appear in the map's own iteration order, one "[key -> value]" line each,
            // with keys and values passed through objectToString.
            for (Object key : mapObject.keySet()) {
                logContent += String.format("[%s -> %s]\n", objectToString(key), objectToString(mapObject.get(key)));
            }

            logContent += "}";
        }

        // A three-dimensional array reaches here with logContent null. Array classes have no
        // declared fields, so objectToString renders an int[][][] as "int[][][]{}".
        LogManager.d(logContent == null ? objectToString(origin) : logContent);
    }

    /**
     * @return int arrayDim:数组维度
     */
    public static int getArrayDimension(Object object) {
        // Counts the leading '[' characters of the object's toString, which for an array is its
        // JVM class name plus a hash; for example, "[[I@..." for int[][] gives 2. Counting stops
        // at the first other character, so text not starting with '[' gives 0.
        int arrayDim = 0;
        for (int i = 0; i < object.toString().length(); i++) {
            if (object.toString().charAt(i) == '[') ++arrayDim;
            else break;
        }
        return arrayDim;
    }

    /**
     * @return Pair<Pair <int, int>,String> pair: row行数目、column列数目、String 输出内容
     */
    public static Pair<Pair<Integer, Integer>, String> arrayToObject(Object object) {
        // Renders a two-dimensional array one row per line through arrayToString and returns
        // (rows, columns) along with the text. Primitive element types are tested one by one;
        // anything else is cast to Object[][], which throws ClassCastException for other array
        // shapes. An empty row renders as "[]".
        int row, column;
        StringBuilder result = new StringBuilder();
        if (object instanceof int[][]) {
            int[][] arrayObject = (int[][]) object;
            row = arrayObject.length;
            // The row == 0 check avoids indexing an empty outer array; rows of other lengths are
            // still rendered at their own lengths.
            column = row == 0 ? 0 : arrayObject[0].length;

            for (int[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof byte[][]) {
            byte[][] arrayObject = (byte[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (byte[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof short[][]) {
            short[][] arrayObject = (short[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (short[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof long[][]) {
            long[][] arrayObject = (long[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (long[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof float[][]) {
            float[][] arrayObject = (float[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (float[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof double[][]) {
            double[][] arrayObject = (double[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (double[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof boolean[][]) {
            boolean[][] arrayObject = (boolean[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (boolean[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else if (object instanceof char[][]) {
            char[][] arrayObject = (char[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;

            for (char[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        } else {
            Object[][] arrayObject = (Object[][]) object;
            row = arrayObject.length;
            column = row == 0 ? 0 : arrayObject[0].length;
            for (Object[] subArray : arrayObject) {
                result = result.append(arrayToString(subArray).second + "\n");
            }
        }

        return Pair.create(Pair.create(row, column), result.toString());
    }

    /**
     * @param object:数组对象
     * @return Pair<Integer,String> pair: int 数组长度、String 输出内容
     */
    public static Pair arrayToString(Object object) {
        // Renders a one-dimensional array as "[a,\tb]" and returns its length in first. Each
        // element is followed by ",\t" and the last two characters are then replaced by "]", so
        // {1, 2} gives "[1,\t2]". An empty array has no trailing ",\t" and gives "[]".
        // Object elements go through objectToString.
        int length;
        StringBuilder result = new StringBuilder("[");
        if (object instanceof int[]) {
            int[] array = (int[]) object;
            length = array.length;
            for (int arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof byte[]) {
            byte[] array = (byte[]) object;
            length = array.length;
            for (byte arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof short[]) {
            short[] array = (short[]) object;
            length = array.length;
            for (short arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof long[]) {
            long[] array = (long[]) object;
            length = array.length;
            for (long arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof float[]) {
            float[] array = (float[]) object;
            length = array.length;
            for (float arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof double[]) {
            double[] array = (double[]) object;
            length = array.length;
            for (double arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof boolean[]) {
            boolean[] array = (boolean[]) object;
            length = array.length;
            for (boolean arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else if (object instanceof char[]) {
            char[] array = (char[]) object;
            length = array.length;
            for (char arrayComponent : array) {
                result.append(arrayComponent + ",\t");
            }
        } else {
            // Any non-primitive array, such as String[], lands here; a non-array object throws
            // ClassCastException at this cast.
            Object[] array = (Object[]) object;
            length = array.length;
            for (Object arrayComponent : array) {
                result.append(objectToString(arrayComponent) + ",\t");
            }
        }

        // Math.max(1, ...) keeps the opening "[" for an empty array: with length 1, the range 1..1
        // is empty, so "]" is simply appended to give "[]".
        return Pair.create(length, result.replace(Math.max(1, result.length() - 2), result.length(), "]").toString());
    }

    /**
     * @param origin:类对象
     * @return String result 输出内容
     */
    private static <T> String objectToString(T origin) {
        // Returns the object's own toString unless that text is the default "ClassName@hash" form.
        // In that case, only the fields declared by the runtime class itself, not inherited ones,
        // are read by reflection and listed as name=value.
        String result;
        if (origin == null) {
            result = "Object{object is null}";
        } else if (origin.toString().startsWith(origin.getClass().getName() + "@")) {
            StringBuilder stringBuilder = new StringBuilder(origin.getClass().getSimpleName() + "{");
            Field[] fields = origin.getClass().getDeclaredFields();

            for (Field field : fields) {
                // setAccessible(true) lets private fields be read; an IllegalAccessException that
                // still occurs is written into the text by the catch below.
                field.setAccessible(true);

                boolean sign = false;
                for (String type : types) {
                    // String fields match through "java.lang.String"; a null value prints as
                    // "null".
                    if (field.getType().getName().equalsIgnoreCase(type)) {
                        sign = true;
                        try {
                            Object value = field.get(origin);
                            stringBuilder.append(String.format("%s=%s, ", field.getName(), value == null ? "null" : value.toString()));
                        } catch (IllegalAccessException e) {
                            stringBuilder.append(String.format("%s=%s, ", field.getName(), e.toString()));
                        } catch (Throwable e) {
                            // Any other failure while reading a field records it as null, and the
                            // dump continues.
                            stringBuilder.append(String.format("%s=%s, ", field.getName(), "null"));
                        }
                        break;
                    }
                }

                if (sign == false) {
                    stringBuilder.append(String.format("%s=%s, ", field.getName(), "Object"));
                }
            }

            // With fields present, only the comma of the trailing ", " is replaced, so "Point{x=1,
            // y=2, " becomes "Point{x=1, y=2} ". With no fields, "}" is appended.
            result = fields.length == 0 ? stringBuilder.append("}").toString()
                    : stringBuilder.replace(stringBuilder.length() - 2, stringBuilder.length() - 1, "}").toString();
        } else {
            result = origin.toString();
        }

        return result;
    }
}
