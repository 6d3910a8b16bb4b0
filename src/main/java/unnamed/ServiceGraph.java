package unnamed;

import app.model5.ApiModel;

public final class ServiceGraph implements ServiceGraphComponent {
  public ch.a_2 baseProvider;

  public ch.a_2 firstProvider;

  public ch.a_2 secondProvider;

  public ch.a_2 thirdProvider;

  public ch.a_2 fourthProvider;

  /**
   * All four derived providers wrap baseProvider. baseProvider wraps switch id 0, which is an
   * HttpClient binding, using tag 3.
   */
  public ServiceGraph(final ApiModel module) {
    final SwitchingProvider switchingProvider = new SwitchingProvider(module, 0);
    baseProvider = af.a_2.a(new DependencyFactory(switchingProvider, 3));
    firstProvider = af.a_2.a(new DependencyFactory(baseProvider, 0));
    final ch.a_2 secondSource = baseProvider;
    secondProvider = af.a_2.a(new DependencyFactory(secondSource, 1));
    final ch.a_2 thirdSource = baseProvider;
    thirdProvider = af.a_2.a(new DependencyFactory(thirdSource, 2));
    final ch.a_2 fourthSource = baseProvider;
    fourthProvider = af.a_2.a(new DependencyFactory(fourthSource, 4));
  }
}
