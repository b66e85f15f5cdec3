/*
 * GET endpoint whose full target URL is given per call; returns the raw body.
 */
package com.solvitec.hs.hgc.app.previewfile.SuperFileView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
  @GET
  Call<ResponseBody> loadPdfFile(@Url String url);

}
