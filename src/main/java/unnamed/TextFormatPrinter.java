/*
 * Writes a message object as indented text-format lines by reflecting over its methods.
 * appendMessageFields finds fields from getter, setter and has-method names, drops those at
 * default values, and passes each value to appendField. appendField recurses into lists, maps, map
 * entries and nested messages, adding two spaces per nesting level. Unknown fields are printed
 * after the named ones, under their field numbers, and every printed field starts on a new line.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * Source of up to 80 spaces per append in appendIndent.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * i is the indent and str the field's camelCase name. A list prints one field per element
     * under the same name, and a map prints each entry as its own key/value block.
     */
    public static void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                appendField(sb, i, str, it.next());
            }
            return;
        }
        String fieldName = str;
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(sb, i, str, (Object) entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(i, sb);
        // Each uppercase letter after the first character becomes an underscore plus its lowercase
        // form, so fooBarId becomes foo_bar_id and URL becomes u_r_l.
        if (!fieldName.isEmpty()) {
            // camelCase -> snake_case
            StringBuilder converted = new StringBuilder();
            converted.append(Character.toLowerCase(fieldName.charAt(0)));
            for (int j = 1; j < fieldName.length(); j++) {
                char charAt = fieldName.charAt(j);
                if (Character.isUpperCase(charAt)) {
                    converted.append("_");
                }
                converted.append(Character.toLowerCase(charAt));
            }
            fieldName = converted.toString();
        }
        sb.append(fieldName);
        if (obj instanceof String) {
            sb.append(": \"");
            // Strings are escaped as their UTF-8 bytes, in the same way as ByteString values.
            sb.append(TextEscaper.escapeBytes(new ByteString(((String) obj).getBytes(Charsets2.utf8))));
            sb.append('\"');
        } else if (obj instanceof ByteString) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ByteString) obj));
            sb.append('\"');
        } else if (obj instanceof Delegate) {
            sb.append(" {");
            // Nested messages go two spaces deeper, and the closing brace returns to the parent's
            // indent.
            appendMessageFields((Delegate) obj, sb, i + 2);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
        } else if (obj instanceof Map.Entry) {
            int childIndent = i + 2;
            sb.append(" {");
            Map.Entry mapEntry = (Map.Entry) obj;
            appendField(sb, childIndent, "key", mapEntry.getKey());
            appendField(sb, childIndent, "value", mapEntry.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
        } else {
            // Any other value is written in its string form.
            sb.append(": ");
            sb.append(obj);
        }
    }

    /**
     * Writes i spaces in chunks of at most 80, so 170 becomes 80, 80 and 10. Zero or a negative i
     * writes nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int min = Math.min(80, i);
            sb.append(SPACES, 0, min);
            i -= min;
        }
    }

    public static void appendMessageFields(Delegate delegate, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        // Sorts methods into buckets: non-static set names of any visibility, and public
        // no-argument has and get methods. Names shorter than 3 characters are ignored.
        for (Method method : delegate.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers())) {
                    if (method.getParameterTypes().length == 0) {
                        if (method.getName().startsWith("has")) {
                            hashMap.put(method.getName(), method);
                        } else {
                            if (method.getName().startsWith("get")) {
                                treeMap.put(method.getName(), method);
                            }
                        }
                    }
                }
            }
        }
        // The TreeMap walks the getters in name order, so fields print alphabetically.
        for (Iterator it = treeMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            String substring = ((String) entry.getKey()).substring(3);
            // Repeated fields: getTagsList returning List prints under tags. OrBuilderList views
            // and a bare getList are not handled this way.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(sb, i, substring.substring(0, substring.length() - 4), Delegate.invokeMethod(getter, delegate));
                    continue;
                }
            }
            // Map fields need a public, non-deprecated getter that returns Map, so getLabelsMap
            // prints as labels.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    appendField(sb, i, substring.substring(0, substring.length() - 3), Delegate.invokeMethod(getter, delegate));
                    continue;
                }
            }
            // Any other field prints only when a matching setter exists.
            if (hashSet.contains("set" + substring)) {
                // getNameBytes is skipped when getName exists, so a string field is not printed
                // twice.
                if (!substring.endsWith("Bytes") || !treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                    Method getter = (Method) entry.getValue();
                    Method hasMethod = (Method) hashMap.get("has" + substring);
                    if (getter != null) {
                        Object value = Delegate.invokeMethod(getter, delegate);
                        // Without a has-method, skip fields that hold their default value.
                        if (hasMethod == null) {
                            if (value instanceof Boolean) {
                                if (!((Boolean) value).booleanValue()) {
                                    continue;
                                }
                            } else if (value instanceof Integer) {
                                if (((Integer) value).intValue() == 0) {
                                    continue;
                                }
                            } else if (value instanceof Float) {
                                if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                                    continue;
                                }
                            } else if (value instanceof Double) {
                                if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) {
                                    continue;
                                }
                            } else if (value instanceof String) {
                                if (value.equals("")) {
                                    continue;
                                }
                            } else if (value instanceof ByteString) {
                                if (value.equals(ByteString.EMPTY)) {
                                    continue;
                                }
                            } else if (value instanceof LazyMessage) {
                                LazyMessage lazyMessage = (LazyMessage) value;
                                // A lazy message is skipped when it is the very object that
                                // dynamicMethod returns here.
                                if (value == ((Delegate) ((Delegate) lazyMessage).dynamicMethod(6, null))) {
                                    continue;
                                }
                            } else if (value instanceof Enum) {
                                if (((Enum) value).ordinal() == 0) {
                                    continue;
                                }
                            }
                        } else if (!((Boolean) Delegate.invokeMethod(hasMethod, delegate)).booleanValue()) {
                            continue;
                        }
                        appendField(sb, i, substring, value);
                    }
                }
            }
        }
        if (delegate instanceof ExtendableMessage) {
            Iterator extensionIterator = ((ExtendableMessage) delegate).extensions.entryIterator();
            if (extensionIterator.hasNext()) {
                ((Map.Entry) extensionIterator.next()).getKey().getClass();
                ContextLoader.throwClassCast();
                return;
            }
        }
        UnknownFieldSet unknownFieldSet = delegate.unknownFields;
        if (unknownFieldSet != null) {
            for (int j = 0; j < unknownFieldSet.count; j++) {
                // Shifting the tag right by 3 drops the wire type, so tag 42 prints as field 5.
                appendField(sb, i, String.valueOf(unknownFieldSet.tags[j] >>> 3), unknownFieldSet.values[j]);
            }
        }
    }
}
