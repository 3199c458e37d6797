/*
 * Plain holder, not a BaseResponse, that exposes a course's name, description, url, count and
 * price through getters only. The nested CourseGroup contains CourseGroupItem, which carries rank,
 * label, image, unit and stock.
 */
package com.example.lib_common.base.mvp.bean.course;

public class CourseInfo {


    private String name;
    private String description;
    private String url;
    /**
     * count and price are ints that read 0 when never set, and price holds whole numbers only,
     * with no fractional part.
     */
    private int count;
    private int price;


    public String getDescription() {
        return description;
    }



    public int getCount() {
        return count;
    }



    public int getPrice() {
        return price;
    }


    public String getName() {
        return name;
    }




    public String getUrl() {
        return url;
    }


    public CourseGroup getGroup() {
        return null;
    }

    public static class CourseGroup {

        public static class CourseGroupItem {

            private int rank;
            private String label;
            private String image;
            private String unit;
            /**
             * stock is an int and defaults to 0, like rank.
             */
            private int stock;


            public int getRank() {
                return rank;
            }

            public String getLabel() {
                return label;
            }

            public String getImage() {
                return image;
            }


            public String getUnit() {
                return unit;
            }

            public int getStock() {
                return stock;
            }

        }
    }
}
