/*
 * Request body naming a start geometry, a destination geometry and a gas type. Each getter
 * substitutes a default when its field is null, so serialization always emits all three
 * properties. The constructor goes through the setters, so values, nulls included, are stored
 * unchanged.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

public class RequestBodyRoute {

    private GeneralGeometry geometryStart;
    private GeneralGeometry geometryDestination;
    private String gasType;

    public RequestBodyRoute(GeneralGeometry geometryStart, GeneralGeometry geometryDestination, String gasType) {
        setGeometryStart(geometryStart);
        setGeometryDestination(geometryDestination);
        setGasType(gasType);
    }

    @JsonProperty("geometryStart")
    public GeneralGeometry getGeometryStart() {
        // A missing start becomes new GeneralGeometry(true), built on every call and never stored
        // in the field.
        if(this.geometryStart==null){
            return new GeneralGeometry(true);
        }else{
            return geometryStart;
        }

    }

    @JsonProperty("geometryStart")
    public void setGeometryStart(GeneralGeometry geometryStart) {
        this.geometryStart = geometryStart;
    }


    @JsonProperty("geometryDestination")
    public GeneralGeometry getGeometryDestination() {
        // Same default as for the start: a fresh GeneralGeometry(true) on each call while the
        // field is null.
        if(this.geometryDestination==null){
            return new GeneralGeometry(true);
        }else{
            return geometryDestination;
        }
    }

    @JsonProperty("geometryDestination")
    public void setGeometryDestination(GeneralGeometry geometryDestination) {
        this.geometryDestination = geometryDestination;
    }

    @JsonProperty("gasType")
    public String getGasType() {
        // A null gas type serializes as "e5"; an empty string is kept as given, because only null
        // is replaced.
        if(this.gasType==null){
            return "e5";
        }else {
            return gasType;
        }

    }

    @JsonProperty("gasType")
    public void setGasType(String gasType) {
        this.gasType = gasType;
    }
}
