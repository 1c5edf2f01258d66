/*
 * ObjectBox entity for one row of a spot-detail list: main text, sub text, header, an icon number,
 * two price strings and a cell-layout type. The layout is kept as the enum constant's name in the
 * String field type. It is set by the constructors or setTypeVal and read back by getTypeVal,
 * which falls back to defaultLayout for a null or unknown name. A second field, specificCellTypes,
 * is stored through SpecificCellTypeConverter as the constant's id string.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.converter.PropertyConverter;

@Entity
public class SpecificListDataModel {
    /**
     * Boxed Long, so a new entity has a null id; the cursor passes null as 0 and writes the
     * assigned id back here.
     */
    private Long id;
    private String mainText;
    private String subUrlText;
    private String headerText;
    private int icon;
    private String type;
    /**
     * The converter stores the enum as its id string in a String column and turns that string back
     * into the enum on load.
     */
    @Convert(converter = SpecificListDataModel.SpecificCellTypeConverter.class, dbType = String.class)

    private SpecificCellTypes specificCellTypes;
    private String subPrice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getSubUrlText() {
        return subUrlText;
    }

    public void setSubUrlText(String subUrlText) {
        this.subUrlText = subUrlText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String id) {
        this.type = id;
    }

    /**
     * Scans all constants, comparing name() with the stored string. For example, "prices_last"
     * returns prices_last, while null or "foo" returns defaultLayout, because equals on a non-null
     * name never matches null.
     */
    public SpecificCellTypes getTypeVal() {
        for (SpecificCellTypes val : SpecificCellTypes.values())
        {
            if (val.name().equals(type))
            {
                return val;
            }
        }
        return SpecificCellTypes.defaultLayout;
    }

    public void setTypeVal(SpecificCellTypes val) {
        // Calls name() on val, so passing null throws NullPointerException.
        type = val.name();
    }

    // Do not delete, needed for objectbox stuff behind the scenes
    public SpecificListDataModel() {
    }


    public String getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }


    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    private String priceLabel;
    /**
     * Builds a header-style row and leaves subPrice and priceLabel null. val must be non-null
     * because name() is called on it.
     */
    public SpecificListDataModel(String mainText, String subUrlText, String headerText, int icon, SpecificCellTypes val) {
        this.mainText = mainText;
        this.subUrlText = subUrlText;
        this.headerText = headerText;
        this.icon = icon;
        this.type = val.name();
    }


    /**
     * Builds a price-style row; headerText stays null and icon stays 0.
     */
    public SpecificListDataModel(String mainText, String subUrlText, SpecificCellTypes val, String subPrice, String labelPrice) {
        this.mainText = mainText;
        this.subUrlText = subUrlText;
        this.type = val.name();
        this.subPrice = subPrice;
        this.priceLabel = labelPrice;
    }

    public static class SpecificCellTypeConverter implements PropertyConverter<SpecificCellTypes, String> {
        @Override
        public SpecificCellTypes convertToEntityProperty(String databaseValue) {
            // A null column value stays null and does not fall back to defaultLayout.
            if (databaseValue == null) {
                return null;
            }
            for (SpecificCellTypes val : SpecificCellTypes.values())
            {
                // Matches on id. Every constant's id equals its name, so this agrees with
                // getTypeVal's match on name().
                if (val.id.equals(databaseValue))
                {
                    return val;
                }
            }
            // Any unknown string maps to defaultLayout instead of making the load throw.
            return SpecificCellTypes.defaultLayout;
        }

        @Override
        public String convertToDatabaseValue(SpecificCellTypes entityProperty) {
            return entityProperty == null ? null : entityProperty.id;
        }
    }

    public SpecificCellTypes getSpecificCellTypes() {
        return this.specificCellTypes;
    }

    public enum SpecificCellTypes {

        opening("opening"), prices("prices"), prices_last("prices_last"),
        prices_thick("prices_thick"), prices_thick_under("prices_thick_under"),
        payments("payments"), restrictions("restrictions"),
        features("features"), phone("phone"), parking_spot("parking_spot"),
        header("header"), header_first("header_first"), description("description"), images("images"),
        free_until("free_until"), cancelation("cancelation"), access_method("access_method"),
        important_info("important_info"), legal("legal"), legal_parkopedia("legal_parkopedia"), defaultLayout("defaultLayout"), defaultLast("defaultLast"),
        fuel_price("fuel_price"), legal_quisque("legal_quisque"), fuel_price_last("fuel_price_last");

        /**
         * Read by the converter in both directions. It must stay unique per constant, because
         * loading returns the first constant whose id matches.
         */
        final String id;

        SpecificCellTypes(String theValue) {
            id = theValue;
        }


    }
}
