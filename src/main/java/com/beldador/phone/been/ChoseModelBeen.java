package com.beldador.phone.been;

/**
 * A phone model offered by ChoseModelActivity.
 */
public class ChoseModelBeen {

    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
