package com.example.hp.cloudbying.utils.bean;

/**
 * 按默认排序的商品列表（DistributorGoods.getList）：行字段和按价格排序的一样
 */
public class ThreeSearchGoodsJB extends PriceThreeSearchGoodsJB {
}
