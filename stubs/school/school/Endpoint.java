package school;

import java.util.Map;

/**
 * Stand-in for one script of the school's web API: takes the request's form fields and gives the answer,
 * any value Gson writes as JSON (maps, lists, strings, numbers).
 */
public interface Endpoint {

	Object answer(Map<String, String> params) throws Exception;
}
