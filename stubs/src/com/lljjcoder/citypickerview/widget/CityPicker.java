/*
 * Stand-in for CityPicker of the citypickerview library (com.lljjcoder.citypickerview), written from the
 * app's caller (MainActivity.selectorStart): a dialog with province, city and district columns
 * (NumberPickers) read from the data file cities.txt shipped beside it. Each column starts with "请选择".
 * "确定" reports the three shown names to onSelected, "取消" (or Back) calls onCancel.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each CityPicker reads cities.txt into ordered province, city and district maps when it is
 * constructed, and builds its whole dialog in the constructor, so Builder settings take effect
 * only through build. Changing the province resets the city and district columns to 请选择, and
 * changing the city resets the district column. A preset name that is not in the current column
 * also falls back to 请选择.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18, backgroundPop = 0xa0000000, textColor = Color.BLACK, visibleItemsCount = 5, itemPadding = 5;
        private String titleTextColor = "#000000", province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private static final String NONE = "请选择";
    /** 省份 -> 城市 -> 区县 */
    private final Map<String, Map<String, List<String>>> data = load();
    private final Builder b;
    private final Dialog dialog;
    private final NumberPicker provincePicker, cityPicker, districtPicker;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        provincePicker = picker();
        cityPicker = picker();
        districtPicker = picker();
        fill(provincePicker, withNone(data.keySet()), b.province, b.provinceCyclic);
        fill(cityPicker, cities(), b.city, b.cityCyclic);
        fill(districtPicker, districts(), b.district, b.districtCyclic);
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(cityPicker, cities(), NONE, b.cityCyclic);
            fill(districtPicker, districts(), NONE, b.districtCyclic);
        });
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) -> fill(districtPicker, districts(), NONE, b.districtCyclic));

        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(Color.WHITE);
        TextView cancel = titleText(context, "取消");
        TextView name = titleText(context, "选择地区");
        TextView confirm = titleText(context, "确定");
        title.addView(cancel);
        title.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.addView(confirm);

        LinearLayout columns = new LinearLayout(context);
        columns.setBackgroundColor(Color.WHITE);
        int height = (int) (b.visibleItemsCount * (b.textSize + b.itemPadding) * density);
        for (NumberPicker column : new NumberPicker[]{provincePicker, cityPicker, districtPicker})
            columns.addView(column, new LinearLayout.LayoutParams(0, height, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.addView(title);
        root.addView(columns);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(b.backgroundPop));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.onSelected(selected(provincePicker), selected(cityPicker), selected(districtPicker));
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private NumberPicker picker() {
        NumberPicker picker = new NumberPicker(b.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The Builder's text size and colour are applied only on API 29 and up, where NumberPicker
        // gained these setters, so older devices show the platform's default text.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize, b.context.getResources().getDisplayMetrics()));
            picker.setTextColor(b.textColor);
        }
        return picker;
    }

    private TextView titleText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor(b.titleTextColor));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static void fill(NumberPicker picker, List<String> values, String select, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(Math.max(0, values.indexOf(select)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static List<String> withNone(Iterable<String> names) {
        List<String> list = new ArrayList<>();
        list.add(NONE);
        if (names != null) for (String name : names) list.add(name);
        return list;
    }

    private List<String> cities() {
        Map<String, List<String>> cities = data.get(selected(provincePicker));
        return withNone(cities == null ? null : cities.keySet());
    }

    private List<String> districts() {
        Map<String, List<String>> cities = data.get(selected(provincePicker));
        return withNone(cities == null ? null : cities.get(selected(cityPicker)));
    }

    /** cities.txt: one city a line, "省份 城市 区县 区县 ..."; lines starting with # are comments. */
    private static Map<String, Map<String, List<String>>> load() {
        Map<String, Map<String, List<String>>> data = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPicker.class.getResourceAsStream("/com/lljjcoder/citypickerview/cities.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\s+");
                if (!data.containsKey(f[0])) data.put(f[0], new LinkedHashMap<String, List<String>>());
                data.get(f[0]).put(f[1], Arrays.asList(f).subList(2, f.length));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
