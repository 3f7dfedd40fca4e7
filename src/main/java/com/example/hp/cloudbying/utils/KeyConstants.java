package com.example.hp.cloudbying.utils;

import android.content.Context;

/**
 * 全局常量
 */
public class KeyConstants {
    //服务器接口地址
    public static String str_common_url = "http://127.0.0.1:8082/api";
    //相对图片路径的前缀（商铺横幅）
    public static String str_img_url = "http://127.0.0.1:8082";
    //当前城市id，空时各请求用"283"
    public static String str_city_id = "";
    //是否使用定位的城市，手动选了城市后为false
    public static boolean is_selected_location = true;
    //一级分类的个数
    public static int isCheck = 0;
    //分类详情页的标题（品牌或价格区间）
    public static String categroy_content_titie = "";
    //分类详情搜索关键字
    public static String Str_evCityNameSearchDetialCategroy = "";
    //选择退款类型页面，提交退款后用来关闭它
    public static Context mcontext;
}
