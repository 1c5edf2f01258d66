/*
 * Downloads certs.json, the certificate pin list, from the base URL.
 */
package com.obvetix.rest.api.service;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.PinnedCertificates;

public interface PinsService {

    @GET("certs.json")
    Call<PinnedCertificates> getCertificatePins();
}
