package com.example.hp.cloudbying.utils.bean;

/**
 * 购物车失效商品（CartShop.getShopCartList type=-1）：分组和行字段和有效商品一样
 */
public class CarByingJBNoUse extends CarByingJB {
}
