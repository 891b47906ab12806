/*
 * Holds one SubwayApi, built by ServiceFactory on first access to api and reused after that.
 */
package api.subway

import com.brivono.finder.torres.distance.ServiceFactory

object ApiHolder {

    val api: SubwayApi by lazy { ServiceFactory(5).invoke() as SubwayApi }

}
