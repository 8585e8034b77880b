package services;

/** Service-scoped binding of the DI graph (app.di2.ServiceModule). */
public interface ServiceContract {
}
