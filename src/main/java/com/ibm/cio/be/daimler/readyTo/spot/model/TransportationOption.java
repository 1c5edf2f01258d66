package com.ibm.cio.be.daimler.readyTo.spot.model;

import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;

import java.util.Calendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TransportationOption extends MoovelOption {
    public TransportationOption() {
    }

    public TransportationOption(JsonArray transportationResponse) {
        extractInformations(transportationResponse);
    }

    /**
     * Picks the journey with the lowest total fare. Departure is taken from its first step and
     * arrival from its last step.
     */
    protected void extractInformations(JsonArray transportationResponse) {
        JsonArray fareChatZasklad;
        JsonObject journeyObject;
        JsonObject objectJourney1;
        JsonArray arrayNahaJeObsahObjektu2;
        JsonObject objectJourney2;
        String dep = null;
        String arr = null;
        double minimumpriceValeu = 0;
        boolean seeded = false;
        int i;
        int df;
        df = 0;

        for (i = 0; i <transportationResponse.size(); i++)

        {
            //each syncron get is the object of the journey
            journeyObject = transportationResponse.get(i).getAsJsonObject();


            //it need to be check if object has field named fares

            if (journeyObject.has("fares") == true) {

                //an object is chose and from this object a .get method is called to filter based on KEY field
                // and we get back information or other object
                fareChatZasklad = journeyObject.getAsJsonArray("fares");


                if (fareChatZasklad != null && fareChatZasklad.size() > 0) {


                    double totalf = 0;


                    for (int y = 0; y < fareChatZasklad.size(); y++) {

                        // A journey's total is the sum of the "value" of every fare entry.
                        totalf = totalf + fareChatZasklad.get(y).getAsJsonObject().get("value").getAsDouble();

                    }

                    // The first journey with fares seeds the minimum. A later journey replaces it
                    // only if strictly cheaper, so a tie keeps the earlier index.
                    if (!seeded) {

                        df = i;
                        seeded = true;
                        minimumpriceValeu = minimumpriceValeu + totalf;

                    }

                    if (totalf < minimumpriceValeu) {

                        df = i;

                        minimumpriceValeu = totalf;

                    }
                }
            }

        }


                //first take object chosen for the journey
                objectJourney2 = transportationResponse.size() > 0 ? transportationResponse.get(df).getAsJsonObject() : new JsonObject();

                // df stays at the first journey with fares when no journey is cheaper, or 0 when none has fares.
                if ((objectJourney2.has("steps") == true)) {

                    arrayNahaJeObsahObjektu2 = objectJourney2.getAsJsonArray("steps");


                    if (arrayNahaJeObsahObjektu2.size() > 0) {

                        for (int j = 0; j < arrayNahaJeObsahObjektu2.size(); j++) {

                            objectJourney1 = arrayNahaJeObsahObjektu2.get(j).getAsJsonObject();

                            // Steps missing either time are skipped. If the first or last step
                            // lacks its time, dep or arr stays null and no fields are set.
                            if ((objectJourney1.has("arrivalTime") == true) && (objectJourney1.has("departureTime") == true)) {


                                if (j == 0) {

                                    dep = objectJourney1.get("departureTime").getAsString();

                                }

                                if (j == arrayNahaJeObsahObjektu2.size() - 1) {

                                    arr = objectJourney1.get("arrivalTime").getAsString();

                                }



                            }




                    }
                }

            }

                // Fields are set only when both ends were found. Otherwise the option keeps its
                // defaults.
                if (dep != null && arr != null) {

                    setName("mytaxi");
                    setArrival(AppUtils.UTCtoLocalTimestamp(arr));
                    setDeparture(AppUtils.UTCtoLocalTimestamp(dep));
                    Calendar cal1 =AppUtils.createCalendarFromISO8601(dep);
                    Calendar cal2 =AppUtils.createCalendarFromISO8601(arr);
                    // Duration in whole minutes, truncated. For example, 09:00:00 to 09:47:59
                    // gives 47.
                    setDuration(((int)((cal2.getTimeInMillis() - cal1.getTimeInMillis()) / 1000 / 60)));
                    setPrice(minimumpriceValeu);
                }


    }
}
