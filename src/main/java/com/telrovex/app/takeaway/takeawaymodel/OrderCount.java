/*
 * Serializable list entry carrying a count, a price, two ids, a list of untyped objects and
 * several display strings. Through MultiItemEntity it gives a multi-type adapter a fixed view
 * type, so every instance is bound with the same row layout.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class OrderCount implements Serializable, MultiItemEntity {
    private int count;
    /**
     * Element type is Object, so readers must cast each entry; because the class is Serializable,
     * every element must also be Serializable or writing the object throws
     * NotSerializableException.
     */
    private List<Object> objects;
    private String orderId;
    /**
     * Boxed Double and Integer (id below) are null after the no-arg constructor, so unboxing them
     * without a check throws NullPointerException.
     */
    private Double price;
    private String shipCode;
    private Integer id;
    /**
     * These four strings start as empty text rather than null, so readers that never set them
     * still get a non-null value.
     */
    private String left = "";
    private String right = "";
    private String orderLeft = "";
    private String orderSale = "";

    public OrderCount() {
    }

    /**
     * Sets every field except orderSale, which keeps its empty default; mind the argument order,
     * with price before id and shipCode after left and right.
     */
    public OrderCount(List<Object> objects, int count, Double price, Integer id, String orderId, String left, String right, String shipCode, String orderLeft) {
        this.objects = objects;
        this.count = count;
        this.price = price;
        this.id = id;
        this.orderId = orderId;
        this.left = left;
        this.right = right;
        this.shipCode = shipCode;
        this.orderLeft = orderLeft;
    }

    /**
     * Returns 2 whatever the field values are, so the adapter picks the layout registered for type
     * 2 for every OrderCount.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Object> getObjects() {
        return objects;
    }

    public void setObjects(List<Object> objects) {
        this.objects = objects;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getOrderLeft() {
        return orderLeft;
    }

    public void setOrderLeft(String orderLeft) {
        this.orderLeft = orderLeft;
    }

    public String getOrderSale() {
        return orderSale;
    }

    public void setOrderSale(String orderSale) {
        this.orderSale = orderSale;
    }
}
