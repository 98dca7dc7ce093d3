/*
 * Reply type that adds nothing to DataBean, so it exposes only statusCode and message.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ExperienceBean extends DataBean {
}
