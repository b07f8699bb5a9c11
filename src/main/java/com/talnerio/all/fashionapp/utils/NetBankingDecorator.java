package com.talnerio.all.fashionapp.utils;

/**
 * Spacing between the banks of the net-banking grid; the same offsets as ShopByCategoryDecorator.
 */
public class NetBankingDecorator extends ShopByCategoryDecorator {

    public NetBankingDecorator(int left, int right, int top, int bottom) {
        super(left, right, top, bottom);
    }
}
