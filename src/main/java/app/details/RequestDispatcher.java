package app.details;

public final class RequestDispatcher {

	public static void dispatch(ej.a_2 client, wi.k_2 request, xi.a_2 composite) {
		// Only the subscription handle is kept in the composite, and the request's result is not
		// read here.
		composite.b(client.d(request).a());
	}
}
