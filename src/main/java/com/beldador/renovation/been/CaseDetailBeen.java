/*
 * Read-only model of one design case: title, area, type, budget and description as text, a list of
 * style names, and two image lists. House images carry only a URL; effect images add a space and
 * style label and a caption. Every list is null until filled, so callers should test it before
 * iterating.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * A design case from zxtt.jia.com's design-case detail.
 */
public class CaseDetailBeen {

    private String title;
    private String build_area;
    /**
     * A list of names rather than one string, so a display that needs a single label must join the
     * names or pick one.
     */
    private List<String> decorate_style_list;
    private String house_type;
    private String decorate_budget;
    private String description;
    private List<HouseImageInfoListBean> house_image_info_list;
    private List<EffectImageInfoListBean> effect_image_info_list;

    public String getTitle() {
        return title;
    }

    public String getBuild_area() {
        return build_area;
    }

    public List<String> getDecorate_style_list() {
        return decorate_style_list;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getDecorate_budget() {
        return decorate_budget;
    }

    public String getDescription() {
        return description;
    }

    public List<HouseImageInfoListBean> getHouse_image_info_list() {
        return house_image_info_list;
    }

    public List<EffectImageInfoListBean> getEffect_image_info_list() {
        return effect_image_info_list;
    }

    public static class HouseImageInfoListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * Its description belongs to a single image and is separate from the case-level description
     * above.
     */
    public static class EffectImageInfoListBean {
        private String image_space_style;
        private String description;
        private String image_url;

        public String getImage_space_style() {
            return image_space_style;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
